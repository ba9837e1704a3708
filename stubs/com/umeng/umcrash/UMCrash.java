/* Stand-in for the Umeng analytics SDK (its native parts run on Android only): a plain stand-in. */
package com.umeng.umcrash;

public final class UMCrash {
    private UMCrash() {
    }

    public static void generateCustomLog(Throwable throwable, String type) {
    }
}
