/*
 * Binds the feedback screen's layout: the static table gives six view IDs their slots 1 to 6 in an
 * array that mapBindings fills by walking the view tree under root, with the root itself in slot
 * 0. The private constructor passes the typed views from that array to the superclass, clears the
 * root's tag, registers this binding on the root and marks it dirty. The dirty-flag methods share
 * mDirtyFlags under the object's lock. The layout has no variables or observed fields, so a rebind
 * only clears that flag.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Each value is the view's slot in the bindings array. A new ID needs the next free slot,
        // and the size passed to mapBindings must grow with it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_content_et, 2);
        sViewsWithIds.put(R.id.must_content_tv, 3);
        sViewsWithIds.put(R.id.must_contact_et, 4);
        sViewsWithIds.put(R.id.must_ok_any, 5);
        sViewsWithIds.put(R.id.must_ok_tv, 6);
    }

    public ActivityFeedbackBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size 7 is the highest slot, 6, plus one, so the root in slot 0 and slots 1 to 6 all
        // fit.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private ActivityFeedbackBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the view types in the layout, or construction fails with a
        // ClassCastException. Arguments follow this superclass's parameter order, which takes root
        // first and bindingComponent last.
        super(root
                , (android.widget.EditText) bindings[2]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[5]
                , (android.widget.TextView) bindings[3]
                , (android.widget.TextView) bindings[6]
                , bindingComponent
        );
        // views the base binding keeps no field for are still type-checked
        android.widget.EditText contactEditText = (android.widget.EditText) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view so it can be looked up from that view later.
        setRootTag(root);
        // Overwrites the all-ones start value of mDirtyFlags with 1 and schedules a rebind, so
        // hasPendingBindings reports true until executeBindings runs.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads data here, so clearing the flag is the whole rebind. Afterwards
            // hasPendingBindings returns false.
            mDirtyFlags = 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // The rebind is requested after the lock is released, so scheduling never holds this
        // object's monitor.
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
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
        // No observable fields are registered, so no localFieldId has a case, and every change
        // returns false and triggers no rebind.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
