/*
 * Ties an okio AsyncTimeout to one SplashLoadingEvent. When the timeout fires, the stream is
 * closed later with CANCEL. Unless a ping is already outstanding, one more ping is counted and a
 * ping task is queued on the connection's writer queue. throwIfTimedOut turns an elapsed timeout
 * into a SocketTimeoutException.
 */
package app.net.http2;

import java.io.IOException;
import java.net.SocketTimeoutException;

import connection.ConnectionTask;

import kotlin.Unit;

import okio.AsyncTimeout;

import tasks.TaskQueue;

import text.StringUtils;

public final class StreamTimeout extends AsyncTimeout {
    public final SplashLoadingEvent stream;

    public StreamTimeout(SplashLoadingEvent stream) {
        this.stream = stream;
    }

    public final void throwIfTimedOut() throws IOException {
        // exit() returns true only when the timeout fired.
        if (exit()) {
            throw newTimeoutException(null);
        }
    }

    @Override // okio.AsyncTimeout
    public final IOException newTimeoutException(IOException cause) {
        SocketTimeoutException socketTimeoutException = new SocketTimeoutException("timeout");
        if (cause != null) {
            socketTimeoutException.initCause(cause);
        }
        return socketTimeoutException;
    }

    @Override // okio.AsyncTimeout
    public final void timedOut() {
        this.stream.closeLater(ErrorCode.CANCEL);
        CrashResult connection = this.stream.connection;
        synchronized (connection) {
            long pongsReceived = connection.pongsReceived;
            long pingsSent = connection.pingsSent;
            // a ping is still awaiting its pong
            if (pongsReceived < pingsSent) {
                return;
            }
            // Example: with pingsSent 4 and pongsReceived 4, pingsSent becomes 5 and a pong is
            // expected within 1,000,000,000 ns, which is one second.
            connection.pingsSent = pingsSent + 1L;
            connection.pongDeadlineNanos = System.nanoTime() + 1000000000;
            Unit unit = Unit.INSTANCE;
        }
        // The task is scheduled after the lock is released, with zero delay.
        TaskQueue queue = connection.writerQueue;
        String name = StringUtils.concat(new StringBuilder(), connection.connectionName, " ping");
        queue.schedule(new ConnectionTask(connection, name, 3, 0), 0L);
    }
}
