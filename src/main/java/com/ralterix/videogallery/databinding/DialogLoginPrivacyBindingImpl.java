/*
 * Finds three views of the dialog_login_privacy layout and passes them to
 * DialogLoginPrivacyBinding. mapBindings puts the content, agree and disagree views into slots 1
 * to 3 of a four-slot array. The constructor casts slot 2 to a ShapeTextView for agreeText, while
 * slots 1 and 3 stay plain TextViews.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class DialogLoginPrivacyBindingImpl extends DialogLoginPrivacyBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_content_tv, 1);
        sViewsWithIds.put(R.id.must_agree_any, 2);
        sViewsWithIds.put(R.id.must_disagree_any, 3);
    }

    public long mDirtyFlags = -1L;

    public DialogLoginPrivacyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private DialogLoginPrivacyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order here is agree, content, disagree (slots 2, 1, 3), matching the parent
        // constructor rather than the slot numbers.
        super(bindingComponent, root
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[3]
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
        // requestRebind schedules executeBindings instead of calling it directly, so several
        // invalidations before the next frame lead to one pass.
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
            // Clearing the flag to 0 ends the pending state that hasPendingBindings reports.
            mDirtyFlags = 0;
        }
    }
}
