/*
 * A task that calls windowUpdate on a CrashResult's writer with the stored stream id and error
 * code. On IOException it fails the whole connection through failConnection. run returns -1 in
 * both cases.
 */
package app.net.http2;

import tasks.Task;

import java.io.IOException;

public final class RstStreamTask extends Task {
    public final CrashResult connection;
    public final long errorCode;
    public final int streamId;

    public RstStreamTask(String name, CrashResult connection, int streamId, long errorCode) {
        super(name, true);
        this.connection = connection;
        this.streamId = streamId;
        this.errorCode = errorCode;
    }

    @Override // tasks.Task
    public final long run() {
        CrashResult connection = this.connection;
        try {
            connection.writer.windowUpdate(this.streamId, this.errorCode);
            return -1L;
        } catch (IOException e) {
            connection.failConnection(e);
            return -1L;
        }
    }
}
