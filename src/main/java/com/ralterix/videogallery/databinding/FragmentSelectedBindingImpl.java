/*
 * Maps six ids of its layout to slots in a seven-entry array but hands only the last two to the
 * base class, so the scroll view, top row, more label and rv_video list are located yet not kept.
 * Construction then tags the root with this binding and marks it dirty; executeBindings only
 * clears the mark.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentSelectedBindingImpl extends FragmentSelectedBinding  {

    /**
     * The exposed recyclerView is must_recycler_view in slot 5, not rv_video in slot 4, and
     * layout_null_data in slot 6 becomes emptyView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_scroll_view, 1);
        sViewsWithIds.put(R.id.ll_video_top, 2);
        sViewsWithIds.put(R.id.tv_video_more, 3);
        sViewsWithIds.put(R.id.rv_video, 4);
        sViewsWithIds.put(R.id.must_recycler_view, 5);
        sViewsWithIds.put(R.id.layout_null_data, 6);
    }
    public long mDirtyFlags = -1L;

    public FragmentSelectedBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Seven slots: the LinearLayout root at 0 plus the six mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }
    private FragmentSelectedBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.ralterix.videogallery.widget.ListEmptyView) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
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
            // Any nonzero value, including the initial all-ones value, counts as pending.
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
}
