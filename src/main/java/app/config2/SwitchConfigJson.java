/*
 * Builds a small JSON payload that sets one feature switch for the app, shaped as appId plus a
 * nested config object holding a single key mapped to enabled. The type picks which key is
 * written. Types 0, 1 and 2 each have their own key, and any other value uses the default branch's
 * key. All four branches follow the same steps.
 */
package app.config2;

import org.json.JSONObject;

/** 描述：构建指定功能开关的控制项 JSON */
public final class SwitchConfigJson implements tracking.JsonSource {

    /**
     * Chooses the switch key. For example, 3 or -1 both land in the default branch.
     */
    public final int type;

    /**
     * Only appId is read from it. If appInfo is null, reading appId throws inside the try, and the
     * catch returns an empty object.
     */
    public final app.config2.TrackerConfig appInfo;
    public final boolean enabled;

    public SwitchConfigJson(app.config2.TrackerConfig appInfo, boolean enabled, int type) {
        this.type = type;
        this.appInfo = appInfo;
        this.enabled = enabled;
    }

    @Override
    public final JSONObject buildConfigJson() {
        switch(this.type) {
            case 0:
                JSONObject jsonObjecta = new JSONObject();
                JSONObject jsonObject2a = new JSONObject();
                try {
                    // Any Throwable from a put is swallowed, and the object is returned as filled
                    // so far, so callers can get a payload without config.
                    jsonObjecta.put("appId", this.appInfo.appId);
                    jsonObject2a.put("\u63a5\u53e3\u52a0\u5bc6\u5f00\u5173", this.enabled);
                    // The inner object is attached under the fixed name config after its single
                    // key is set.
                    jsonObjecta.put("config", jsonObject2a);
                    return jsonObjecta;
                } catch (Throwable ignored) {
                    return jsonObjecta;
                }
            case 1:
                JSONObject jsonObjectb = new JSONObject();
                JSONObject jsonObject2b = new JSONObject();
                try {
                    jsonObjectb.put("appId", this.appInfo.appId);
                    jsonObject2b.put("\u7981\u6b62\u91c7\u96c6\u8be6\u7ec6\u4fe1\u606f\u5f00\u5173", this.enabled);
                    jsonObjectb.put("config", jsonObject2b);
                    return jsonObjectb;
                } catch (Throwable ignored) {
                    return jsonObjectb;
                }

            case 2:
                final JSONObject jsonObjectc = new JSONObject();
                final JSONObject jsonObject2c = new JSONObject();
                try {
                    jsonObjectc.put("appId", this.appInfo.appId);
                    jsonObject2c.put("\u526a\u5207\u677f\u5f00\u5173", this.enabled);
                    jsonObjectc.put("config", jsonObject2c);
                    return jsonObjectc;
                } catch (Throwable ignored) {
                    return jsonObjectc;
                }
            default:
                final JSONObject jsonObjectd = new JSONObject();
                final JSONObject jsonObject2d = new JSONObject();
                try {
                    jsonObjectd.put("appId", this.appInfo.appId);
                    jsonObject2d.put("\u9690\u79c1\u6a21\u5f0f\u5f00\u5173", this.enabled);
                    jsonObjectd.put("config", jsonObject2d);
                    return jsonObjectd;
                } catch (Throwable ignored) {
                    return jsonObjectd;
                }
        }
    }
}
