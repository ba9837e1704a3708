package lookup;

import android.util.SparseArray;

/** BR ids to their names for the binding mapper (the generated mapper's InnerBrLookup). */
public final class Logger2 {
    public static final SparseArray<String> brIdNames = new SparseArray<>(1);

    static {
        brIdNames.put(0, "_all");
    }

    private Logger2() {
    }
}
