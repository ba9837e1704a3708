/*
 * Binds the account-security screen's layout: seven view IDs fill slots 1 to 7 of an eight-slot
 * array from mapBindings, with a LinearLayout root in slot 0. The constructor gives the ImageView,
 * the TextViews, the LinearLayouts and the ShapeTextView to the superclass, clears the root's tag,
 * attaches the binding to the root and marks it dirty. mDirtyFlags, guarded by the object's lock,
 * is the only state, and rebinding only resets it.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivitySecureBindingImpl extends ActivitySecureBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the view's array slot and must agree with the bindings[] index cast in the
        // constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_invite_tv, 2);
        sViewsWithIds.put(R.id.must_wx_any, 3);
        sViewsWithIds.put(R.id.must_wx_tv, 4);
        sViewsWithIds.put(R.id.must_phone_any, 5);
        sViewsWithIds.put(R.id.must_phone_tv, 6);
        sViewsWithIds.put(R.id.must_logout_any, 7);
    }

    public ActivitySecureBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 8 is the highest slot, 7, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, null, sViewsWithIds));
    }

    private ActivitySecureBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Superclass order puts slot 7, which must be a ShapeTextView, third, and slots 5 and 6
        // ahead of slots 3 and 4.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
                , (com.allen.library.shape.ShapeTextView) bindings[7]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[3]
                , (android.widget.TextView) bindings[4]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view depends on data, so resetting the flag finishes the rebind.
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
            // True from construction until executeBindings runs.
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
        // No observable fields are registered, so no change triggers a rebind.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
