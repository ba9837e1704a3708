/*
 * Binds the settings screen's layout: eight view IDs fill slots 1 to 8 of a nine-slot array from
 * mapBindings, with the root in slot 0. Six views go to the superclass in its parameter order. The
 * LinearLayout and TextView in slots 3 and 4 are only cast into locals, which still checks their
 * types against the layout. The constructor then clears the root's tag, attaches the binding to
 * the root and marks it dirty. mDirtyFlags is accessed under the object's lock, and a rebind only
 * clears it.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivitySettingBindingImpl extends ActivitySettingBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots 3 and 4 go to the locals in the constructor, and the other slots go to the
        // superclass.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_personal_any, 2);
        sViewsWithIds.put(R.id.must_teenage_any, 3);
        sViewsWithIds.put(R.id.must_teenage_tv, 4);
        sViewsWithIds.put(R.id.must_secure_any, 5);
        sViewsWithIds.put(R.id.must_clean_any, 6);
        sViewsWithIds.put(R.id.must_clean_tv, 7);
        sViewsWithIds.put(R.id.must_exit_any, 8);
    }

    public ActivitySettingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 9 is the highest slot, 8, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivitySettingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments come from slots 1, 6, 7, 8, 2 and 5 in that order. Slot 8 must be a
        // ShapeTextView.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (com.allen.library.shape.ShapeTextView) bindings[8]
                , (android.widget.LinearLayout) bindings[2]
                , (android.widget.LinearLayout) bindings[5]
        );
        // views the base binding keeps no field for are still type-checked
        android.widget.LinearLayout teenageLayout = (android.widget.LinearLayout) bindings[3];
        android.widget.TextView teenageTextView = (android.widget.TextView) bindings[4];
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 1
        // here, and a rebind is scheduled.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // Nothing reads data, so clearing the flag completes the rebind.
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
            // Any nonzero flag means a rebind is still pending.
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
        // With no observable fields, this switch is empty and every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
