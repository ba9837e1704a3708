/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.model;

public class DJXOthers {
    /** How many dramas there are in all. */
    public int total;

    public DJXOthers(int total) {
        this.total = total;
    }
}
