/* Stand-in for the Pangle/GroMore ad SDK (not served): a plain stand-in with the members the app calls. */
package com.bytedance.sdk.openadsdk;

/** The privacy switches an app hands the SDK; the stand-in reads none of them. */
public abstract class TTCustomController {
}
