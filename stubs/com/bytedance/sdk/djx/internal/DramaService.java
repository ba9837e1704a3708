/* Stand-in for the short-drama SDK (not served): a content service over stubs/djx/dramas.json, with the members the app calls. */
package com.bytedance.sdk.djx.internal;

import android.os.Handler;
import android.os.Looper;

import com.bytedance.sdk.djx.DJXSdk;
import com.bytedance.sdk.djx.IDJXService;
import com.bytedance.sdk.djx.model.DJXDrama;
import com.bytedance.sdk.djx.model.DJXError;
import com.bytedance.sdk.djx.model.DJXOthers;

import org.json.JSONArray;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/** The drama list: pages through the dramas of djx/dramas.json (a class-path resource built from stubs/). */
public final class DramaService implements IDJXService {
    public static final DramaService INSTANCE = new DramaService();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private List<DJXDrama> dramas;

    private DramaService() {
    }

    /** All dramas, read once; an unreadable file gives none. */
    public synchronized List<DJXDrama> dramas() {
        if (dramas != null) return dramas;
        List<DJXDrama> list = new ArrayList<>();
        // The dramas come from a JSON resource on the class path in this stub, unlike the SDK,
        // which fetches them from its content service.
        try (InputStream in = DramaService.class.getClassLoader().getResourceAsStream("djx/dramas.json")) {
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            for (int n; (n = in.read(buffer)) > 0; ) bytes.write(buffer, 0, n);
            JSONArray array = new JSONObject(bytes.toString(StandardCharsets.UTF_8.name())).getJSONArray("dramas");
            for (int i = 0; i < array.length(); i++) {
                JSONObject o = array.getJSONObject(i);
                DJXDrama drama = new DJXDrama();
                drama.id = o.getLong("id");
                drama.title = o.getString("title");
                drama.coverImage = o.optString("coverImage");
                drama.total = o.getInt("total");
                drama.type = o.optString("type");
                drama.desc = o.optString("desc");
                list.add(drama);
            }
        } catch (Exception e) {
            list.clear();
        }
        dramas = Collections.unmodifiableList(list);
        return dramas;
    }

    public DJXDrama find(long id) {
        for (DJXDrama drama : dramas()) if (drama.id == id) return drama;
        return null;
    }

    @Override
    public void requestAllDrama(int page, int count, boolean order, IDJXCallback<List<DJXDrama>> callback) {
        MAIN.post(() -> {
            if (!DJXSdk.isStartSuccess()) {
                callback.onError(DJXError.build(-1, "DJXSdk is not started"));
                return;
            }
            if (page < 1 || count < 1) {
                callback.onError(DJXError.build(-2, "bad page " + page + " or count " + count));
                return;
            }
            List<DJXDrama> all = new ArrayList<>(dramas());
            if (order) all.sort(Comparator.comparingLong(d -> d.id));
            int from = Math.min((page - 1) * count, all.size());
            int to = Math.min(from + count, all.size());
            callback.onSuccess(new ArrayList<>(all.subList(from, to)), new DJXOthers(all.size()));
        });
    }
}
