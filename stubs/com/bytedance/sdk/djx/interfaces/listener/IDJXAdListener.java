/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.interfaces.listener;

public abstract class IDJXAdListener {
}
