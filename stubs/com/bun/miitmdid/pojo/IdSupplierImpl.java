/* Stand-in for the MSA OAID SDK (not served): a plain stand-in that answers that OAID is not supported. */
package com.bun.miitmdid.pojo;

import com.bun.miitmdid.interfaces.IdSupplier;

/** The supplier of an unsupported device: no OAID. */
public class IdSupplierImpl implements IdSupplier {
    @Override
    public String getOAID() {
        return "";
    }
}
