package app.crash2;

import app.trace.StackTraceFilter;

public final class MainLooperFilter extends StackTraceFilter {
    public boolean reachedLooper = false;

    public MainLooperFilter() {
        super(4);
    }

    // Keeps stack lines until the main looper frame has been seen.
    @Override
    public final boolean accept(String line) {
        // The looper line itself and every later line are rejected.
        if (!this.reachedLooper && line.contains("android.os.Looper.loop")) {
            this.reachedLooper = true;
        }
        return !this.reachedLooper;
    }
}
