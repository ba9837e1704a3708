/* Stand-in for MMKV's ParcelableMMKV (a store handed between processes by its file descriptors):
   keeps what the app's parcel creator reads back. */
package com.tencent.mmkv;

public final class ParcelableMMKV {
    private final String mmapID;
    private final int ashmemFD;
    private final int ashmemMetaFD;
    private final String cryptKey;

    public ParcelableMMKV(String mmapID, int ashmemFD, int ashmemMetaFD, String cryptKey) {
        this.mmapID = mmapID;
        this.ashmemFD = ashmemFD;
        this.ashmemMetaFD = ashmemMetaFD;
        this.cryptKey = cryptKey;
    }

    /** The store this stands for, opened here by its id. */
    public MMKV toMMKV() {
        return MMKV.mmkvWithID(mmapID);
    }
}
