/*
 * Binds a layout's root and two views with ids for data binding. It uses a static id-to-slot
 * table, casts the slots into the base fields, and keeps one dirty bit for pending rebinds.
 * Nothing bindable is declared, so executeBindings only clears that bit.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class DialogPrivacyConfirmBindingImpl extends DialogPrivacyConfirmBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot 1 becomes the ShapeTextView and slot 2 the TextView passed to the base constructor;
        // slot 0 is reserved for the root.
        sViewsWithIds.put(R.id.must_agree_any, 1);
        sViewsWithIds.put(R.id.must_disagree_any, 2);
    }

    public DialogPrivacyConfirmBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Array size 3 covers the root slot plus the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private DialogPrivacyConfirmBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        ((android.widget.FrameLayout) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // This is true from construction until executeBindings clears the flags, so it stays
            // true until the first scheduled rebind has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns true for any id and does not store the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
