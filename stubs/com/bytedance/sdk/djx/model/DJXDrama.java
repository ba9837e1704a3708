/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.model;

import java.io.Serializable;

public class DJXDrama implements Serializable {
    public long id;
    public String title = "";
    public String coverImage = "";
    public String desc = "";
    public int status;
    public int total;
    /** The episode, from 1. */
    public int index = 1;
    public String type = "";
    public int typeId;
    public String icpNumber = "";
    public int freeSet;
    public int lockSet;
    public int levelLabel;
    public boolean isPotential;

    @Override
    public String toString() {
        return "DJXDrama{id=" + id + ", title=" + title + ", index=" + index + "/" + total + "}";
    }
}
