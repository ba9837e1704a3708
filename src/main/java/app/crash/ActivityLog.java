/*
 * Keeps a process-wide record of activity lifecycle events and turns its recorded start and stop
 * histories into JSON. getInstance lazily builds one instance, and its constructor registers
 * LifecycleCallbacks on the application. Events reach the bounded pendingEvents queue through
 * enqueue, which hands a kind-0 LogTask to TaskExecutor. The queue is therefore updated inside
 * that task, not by the caller. The start and stop histories are parallel name and time lists that
 * the two JSON getters read by index.
 */
package app.crash;

import android.app.Application;

import runtime.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class ActivityLog {
    public static boolean flagU = false;
    public static boolean flagV = false;
    public static boolean flagX = false;
    public static long lastTime = -1;
    public static volatile ActivityLog mInstance = null;
    public static int sampleRate = 1;
    public String stopName;
    public long stopTime;
    public String createName;
    public long createTime;
    public String startName;
    public long startTime;
    public String resumeName;
    public long resumeTime;
    public String pauseName;
    public long pauseTime;
    public int startedCount;
    public static boolean enabled = true;
    /**
     * stopNames and stopTimes are parallel lists: index i of each describes the same stop, and the
     * getter casts names to String and times to Long.
     */
    public final ArrayList stopNames = new ArrayList();
    public final ArrayList stopTimes = new ArrayList();
    /**
     * LogTask keeps this queue at most capacity entries long by recycling the head entry once the
     * size reaches 50.
     */
    public final LinkedList<ActivityEvent> pendingEvents = new LinkedList<>();
    public final ArrayList activityNames = new ArrayList();
    public final ArrayList activityTimes = new ArrayList();
    public boolean paused = false;
    public long pausedAt = -1;
    public final int capacity = 50;

    /**
     * Any JSONException is swallowed, so the returned object is never null but may lack one or
     * both keys.
     */
    public static JSONObject buildEventJson(long time, String name) {
        JSONObject jSONObject = new JSONObject();
        try {
            jSONObject.put("name", name);
            jSONObject.put("time", time);
        } catch (JSONException ignored) {
        }
        return jSONObject;
    }

    /**
     * The time is stored as given and is not read from the clock. event becomes the entry's event
     * and detail its detail.
     */
    public static void enqueue(long time, ActivityLog log, String event, String detail) {
        TaskExecutor.getInstance().execute(new LogTask(time, log, 0, event, detail));
    }

    /**
     * Double-checked locking: because mInstance is volatile, threads that skip the lock still see
     * a fully built instance.
     */
    public static ActivityLog getInstance() {
        if (mInstance == null) {
            synchronized (ActivityLog.class) {
                if (mInstance == null) {
                    mInstance = new ActivityLog(com.apm.insight.g.b_3);
                }
            }
        }
        return mInstance;
    }

    /**
     * Pairs activityNames[i] with activityTimes[i]. A missing or non-Long time throws, which stops
     * the loop and returns what was built so far; for example, 3 names with 2 times yield 2
     * objects.
     */
    public final JSONArray getActivityStartsJson() {
        JSONArray jSONArray = new JSONArray();
        ArrayList arrayList = this.activityNames;
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    jSONArray.put(buildEventJson(((Long) this.activityTimes.get(i)).longValue(), (String) arrayList.get(i)));
                } catch (Throwable ignored) {
                    return jSONArray;
                }
            }
        }
        return jSONArray;
    }

    public final JSONArray getActivityEndsJson() {
        JSONArray jSONArray = new JSONArray();
        ArrayList arrayList = this.stopNames;
        if (arrayList != null && !arrayList.isEmpty()) {
            for (int i = 0; i < arrayList.size(); i++) {
                try {
                    jSONArray.put(buildEventJson(((Long) this.stopTimes.get(i)).longValue(), (String) arrayList.get(i)));
                } catch (Throwable ignored) {
                    return jSONArray;
                }
            }
        }
        return jSONArray;
    }

    /**
     * A null application, or a registration that throws, leaves the log without lifecycle
     * callbacks, and no exception escapes.
     */
    public ActivityLog(Application application) {
        if (application != null) {
            try {
                application.registerActivityLifecycleCallbacks(new LifecycleCallbacks(this));
            } catch (Throwable ignored) {
            }
        }
    }
}
