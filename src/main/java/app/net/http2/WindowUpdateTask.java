/*
 * A task that calls ping(true, streamId, increment) on a CrashResult's writer, passing the two
 * stored ints as given. An IOException fails that connection through failConnection, and run
 * returns -1 either way.
 */
package app.net.http2;

import tasks.Task;

import java.io.IOException;

public final class WindowUpdateTask extends Task {
    public final int increment;
    public final CrashResult stream;
    public final int streamId;

    public WindowUpdateTask(String name, CrashResult stream, int streamId, int increment) {
        super(name, true);
        this.stream = stream;
        this.streamId = streamId;
        this.increment = increment;
    }

    @Override // tasks.Task
    public final long run() {
        int streamId = this.streamId;
        int increment = this.increment;
        CrashResult stream = this.stream;
        try {
            stream.writer.ping(true, streamId, increment);
            return -1L;
        } catch (IOException e) {
            stream.failConnection(e);
            return -1L;
        }
    }
}
