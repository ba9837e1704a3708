/*
 * Binds the personal-info screen's layout: nine view IDs fill slots 1 to 9 of a ten-slot array
 * that mapBindings builds, with the root in slot 0. The constructor passes the three
 * LinearLayouts, the four TextViews, the ImageView and the ImageFilterView to the superclass in
 * that class's parameter order. It then clears the root's tag, attaches the binding to the root
 * and marks it dirty. mDirtyFlags, guarded by the object's lock, is the only state, and a rebind
 * only clears it.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityPersonalBindingImpl extends ActivityPersonalBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Slots run 1 to 9 in this order. Each slot number must match the bindings[] index the
        // constructor casts.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_head_iv, 2);
        sViewsWithIds.put(R.id.must_name_tv, 3);
        sViewsWithIds.put(R.id.must_sex_any, 4);
        sViewsWithIds.put(R.id.must_sex_tv, 5);
        sViewsWithIds.put(R.id.must_birthday_any, 6);
        sViewsWithIds.put(R.id.must_birthday_tv, 7);
        sViewsWithIds.put(R.id.must_area_any, 8);
        sViewsWithIds.put(R.id.must_area_tv, 9);
    }

    public ActivityPersonalBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 10 is the highest slot, 9, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private ActivityPersonalBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The superclass order differs from the slot order: the first argument is bindings[8] and
        // the sixth is bindings[2], which must be an ImageFilterView.
        super(bindingComponent, root
                , (android.widget.LinearLayout) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.ImageView) bindings[1]
                , (android.widget.LinearLayout) bindings[6]
                , (android.widget.TextView) bindings[7]
                , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
                , (android.widget.TextView) bindings[3]
                , (android.widget.LinearLayout) bindings[4]
                , (android.widget.TextView) bindings[5]
        );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Runs after the field initializer, so the all-ones start value of mDirtyFlags becomes 1
        // here.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view here depends on data, so clearing the flag completes the rebind.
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
        // With no registered observable fields, this switch has no cases and the method returns
        // false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
