/*
 * Holds one LifecycleOwner in a final field assigned at construction; null is not rejected.
 */
package app.lifecycle;

import androidx.lifecycle.LifecycleOwner;

public final class LifecycleOwnerHolder {
    public final LifecycleOwner lifecycleOwner;

    public LifecycleOwnerHolder(LifecycleOwner lifecycleOwner) {
        this.lifecycleOwner = lifecycleOwner;
    }
}
