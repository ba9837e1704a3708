/* Stand-in for the Umeng analytics SDK (its native parts run on Android only): a plain stand-in. */
package com.umeng.commonsdk.listener;

public interface OnGetOaidListener {
    void onGetOaid(String oaid);
}
