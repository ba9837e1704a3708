/*
 * Finds the views of the dialog_delete_history layout and hands the two buttons to
 * DialogDeleteHistoryBinding. mapBindings fills six slots from the id table; slots 4 and 5 become
 * cancelText and confirmText. The dirty-flag methods track a rebind pass that changes nothing.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class DialogDeleteHistoryBindingImpl extends DialogDeleteHistoryBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Title, close, content, cancel and confirm take slots 1 to 5 in that order, so the
        // six-slot array counts them plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_title_tv, 1);
        sViewsWithIds.put(R.id.must_close_any, 2);
        sViewsWithIds.put(R.id.must_content_tv, 3);
        sViewsWithIds.put(R.id.must_cancel_tv, 4);
        sViewsWithIds.put(R.id.must_confirm_tv, 5);
    }

    public long mDirtyFlags = -1L;

    public DialogDeleteHistoryBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private DialogDeleteHistoryBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Cancel comes from slot 4 and confirm from slot 5; changing the order of the id table
        // means changing these indexes.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[4]
            , (com.allen.library.shape.ShapeTextView) bindings[5]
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
        // Returns false because no observable field was registered, so no field change can ask for
        // a rebind.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
