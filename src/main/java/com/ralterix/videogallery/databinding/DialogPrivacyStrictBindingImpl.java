/*
 * Fills the six view fields of its base class from a layout for data binding. mapBindings walks
 * the root and places each view whose id is in the static table into its numbered slot. The
 * private constructor casts the slots in the base class's field order. A dirty bit tracks pending
 * rebinds, and executeBindings simply clears it.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class DialogPrivacyStrictBindingImpl extends DialogPrivacyStrictBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_business_tv, 1);
        sViewsWithIds.put(R.id.must_content_tv, 2);
        sViewsWithIds.put(R.id.must_check_box, 3);
        sViewsWithIds.put(R.id.must_privacy_tv, 4);
        sViewsWithIds.put(R.id.must_disagree_any, 5);
        // Slot numbers do not follow constructor order. Slot 6 (must_agree_any) is passed first
        // and slot 1 (must_business_tv) second, so changing a number here means changing the
        // matching cast below.
        sViewsWithIds.put(R.id.must_agree_any, 6);
    }

    public DialogPrivacyStrictBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 7 is the root slot plus six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private DialogPrivacyStrictBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each cast must match the view class in the layout; a mismatch throws ClassCastException
        // while the binding is being built.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
            , (android.widget.TextView) bindings[4]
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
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
