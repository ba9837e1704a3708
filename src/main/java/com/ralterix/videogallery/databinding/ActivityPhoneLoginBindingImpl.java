/*
 * Binds the phone-login screen's layout: ten view IDs fill slots 1 to 10 of an eleven-slot array
 * from mapBindings, with a ConstraintLayout root in slot 0. Seven of those views go to the
 * superclass in its parameter order. The FrameLayout, a TextView and a LinearLayout are cast into
 * locals, so a type mismatch in the layout still fails here. After that the root tag is cleared,
 * the binding is attached and marked dirty, and mDirtyFlags is handled under the object's lock
 * like the other bindings.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityPhoneLoginBindingImpl extends ActivityPhoneLoginBinding {

    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The title ID takes slot 1 and the rest follow up to slot 10. The local casts below read
        // slots 1, 3 and 9.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.must_title_tv, 3);
        sViewsWithIds.put(R.id.must_phone_et, 4);
        sViewsWithIds.put(R.id.must_code_et, 5);
        sViewsWithIds.put(R.id.must_code_tv, 6);
        sViewsWithIds.put(R.id.must_login_any, 7);
        sViewsWithIds.put(R.id.must_login_tv, 8);
        sViewsWithIds.put(R.id.must_login_other_any, 9);
        sViewsWithIds.put(R.id.must_login_wx_any, 10);
    }

    public ActivityPhoneLoginBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // 11 is the highest slot, 10, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }

    private ActivityPhoneLoginBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass order, so the slots arrive as 2, 5, 6, 7, 8, 10 and then
        // 4.
        super(bindingComponent, root
                , (android.widget.ImageView) bindings[2]
                , (android.widget.EditText) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.TextView) bindings[8]
                , (android.widget.ImageView) bindings[10]
                , (android.widget.EditText) bindings[4]
        );
        // views the base binding keeps no field for are still type-checked
        android.widget.LinearLayout otherLoginLayout = (android.widget.LinearLayout) bindings[9];
        android.widget.TextView titleTextView = (android.widget.TextView) bindings[3];
        android.widget.FrameLayout titleLayout = (android.widget.FrameLayout) bindings[1];
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 1 and schedules a rebind.
        invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view reads data, so the rebind only resets the flag.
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
            // Nonzero from construction until executeBindings clears it.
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
        // No observable fields exist, so every change returns false.
        switch (localFieldId) {
        }
        return false;
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
