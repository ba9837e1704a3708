/*
 * Holds one activity lifecycle record. Its fields stay mutable so that LogTask can overwrite a
 * recycled entry in place.
 */
package app.crash;

import java.util.Date;

public final class ActivityEvent {
    public String detail;
    public String event;
    public long time;

    public ActivityEvent(String event, String detail, long time) {
        this.detail = detail;
        this.time = time;
        this.event = event;
    }

    @Override
    public final String toString() {
        // Builds "<time> : <event> <detail>", with the time formatted by the object that e.g()
        // returns and read from epoch milliseconds.
        StringBuilder sb = new StringBuilder();
        sb.append(com.bumptech.glide.e.g().format(new Date(this.time)));
        sb.append(" : ");
        sb.append(this.event);
        sb.append(" ");
        sb.append(this.detail);
        return sb.toString();
    }
}
