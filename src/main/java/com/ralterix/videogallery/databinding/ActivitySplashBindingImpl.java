/*
 * Binds the splash layout, whose root is itself the FrameLayout container. mapBindings puts that
 * root in slot 0 and the ProgressBar in slot 1 of a two-slot array. Both go straight into the
 * superclass fields. The root's tag is then cleared through splashContainer, the binding is
 * attached to the root and it is marked dirty. With no variables or observed fields,
 * executeBindings only resets mDirtyFlags under the object's lock.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivitySplashBindingImpl extends ActivitySplashBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // Only the ProgressBar needs an ID entry, because mapBindings always places the root in
        // slot 0.
        sViewsWithIds.put(R.id.must_splash_pb, 1);
    }

    public ActivitySplashBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 2 slots: the root container at 0 and the progress bar at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ActivitySplashBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0, the root, becomes splashContainer, so the layout's root must be a FrameLayout.
        super(bindingComponent, root
                , (android.widget.FrameLayout) bindings[0]
                , (android.widget.ProgressBar) bindings[1]
        );
        // splashContainer is the root, so this clears the root's tag through the field instead of
        // through another cast of bindings[0].
        this.splashContainer.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing reads data here, so clearing the flag completes the rebind.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // Any nonzero flag counts as a pending rebind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observable fields registered, every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
