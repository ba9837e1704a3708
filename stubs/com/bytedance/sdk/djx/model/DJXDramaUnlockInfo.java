/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.model;

/** The app's answer to an unlock: unlock lockSet episodes of drama id by method. */
public class DJXDramaUnlockInfo {
    public final long id;
    public final int lockSet;
    public final DJXDramaUnlockMethod method;
    public final boolean cancelUnlock;

    public DJXDramaUnlockInfo(long id, int lockSet, DJXDramaUnlockMethod method, boolean cancelUnlock) {
        this.id = id;
        this.lockSet = lockSet;
        this.method = method;
        this.cancelUnlock = cancelUnlock;
    }
}
