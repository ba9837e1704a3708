/*
 * Wraps another ReportCallback. On success it records, at index kind, the hash of the JSON text
 * and the current time in AdReporter's arrays, then forwards. On failure it only forwards.
 */
package app.report;

import app.config2.AdReporter;

import org.json.JSONObject;

public final class JsonRecordCallback implements ReportCallback {
    public final int kind;
    public final JSONObject json;
    public final ReportCallback next;

    public JsonRecordCallback(int kind, JSONObject json, ReportCallback next) {
        this.kind = kind;
        this.json = json;
        this.next = next;
    }

    @Override
    public final void success() {
        AdReporter.lastReportHashes[this.kind] = this.json.toString().hashCode();
        AdReporter.lastReportTimes[this.kind] = System.currentTimeMillis();
        this.next.success();
    }

    @Override
    public final void fail(int code) {
        this.next.fail(code);
    }
}
