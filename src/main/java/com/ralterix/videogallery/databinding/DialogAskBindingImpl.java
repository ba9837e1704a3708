/*
 * Finds three TextViews of the dialog_ask layout and hands them to DialogAskBinding. mapBindings
 * fills a four-slot array from the id table, and the constructor casts slots 2, 3 and 1 into
 * cancel, confirm and content, in that parameter order. The rebind cycle only clears a pending
 * flag.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class DialogAskBindingImpl extends DialogAskBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The ids map to slots 1 to 3 because slot 0 holds the root FrameLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_content_tv, 1);
        sViewsWithIds.put(R.id.must_cancel_tv, 2);
        sViewsWithIds.put(R.id.must_confirm_tv, 3);
    }

    /**
     * All bits are set at construction, then the constructor's invalidateAll narrows them to 0x1;
     * zero means no rebind is pending.
     */
    public long mDirtyFlags = -1L;

    public DialogAskBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogAskBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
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
        // Returns true for any id without storing the value.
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
}
