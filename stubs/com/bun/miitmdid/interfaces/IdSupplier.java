/* Stand-in for the MSA OAID SDK (not served): a plain stand-in that answers that OAID is not supported. */
package com.bun.miitmdid.interfaces;

public interface IdSupplier {
    String getOAID();
}
