/*
 * Finds the views of a list layout and passes them to ActivityTeenageFilmBinding. mapBindings
 * fills a six-slot array using the id table, and the constructor casts the slots into typed fields
 * in the order the parent expects. The dirty-flag methods only track whether a rebind pass is
 * pending, and that pass updates no view.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityTeenageFilmBindingImpl extends ActivityTeenageFilmBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.must_back_any, 2);
        sViewsWithIds.put(R.id.smart, 3);
        sViewsWithIds.put(R.id.must_recycler_view, 4);
        sViewsWithIds.put(R.id.layout_null_data, 5);
    }

    public long mDirtyFlags = -1L;

    public ActivityTeenageFilmBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }
    private ActivityTeenageFilmBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in parameter order, not slot order: emptyView comes from bindings[5]
        // (layout_null_data) and refreshLayout from bindings[3] (smart), so reordering the id
        // table means updating these casts.
        super(bindingComponent, root
            , (com.ralterix.videogallery.widget.ListEmptyView) bindings[5]
            , (com.allen.library.shape.ShapeTextView) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // invalidateAll sets the single dirty bit and schedules executeBindings, which only clears
        // that bit again.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // requestRebind defers the pass to a later frame instead of running executeBindings right
        // away.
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
}
