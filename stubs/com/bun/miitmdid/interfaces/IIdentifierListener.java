/* Stand-in for the MSA OAID SDK (not served): a plain stand-in. */
package com.bun.miitmdid.interfaces;

public interface IIdentifierListener {
    void onSupport(IdSupplier supplier);
}
