/*
 * Binds a LinearLayout-rooted layout with a SmartRefreshLayout, a RecyclerView and an empty-state
 * view, which are found by id into slots 1 to 3 at construction. The private constructor passes
 * those slots to the superclass fields, tags the root with this binding, and calls invalidateAll
 * to mark it dirty and request a rebind. executeBindings evaluates nothing and only clears the
 * flag.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentRatingListBindingImpl extends FragmentRatingListBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The id smart fills slot 1 and is cast to SmartRefreshLayout below. must_recycler_view
        // takes slot 2 and layout_null_data takes slot 3.
        sViewsWithIds.put(R.id.smart, 1);
        sViewsWithIds.put(R.id.must_recycler_view, 2);
        sViewsWithIds.put(R.id.layout_null_data, 3);
    }

    public FragmentRatingListBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Four slots: the root plus the three mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentRatingListBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass's parameter order, the reverse of slot order here:
        // bindings[3] (empty view), bindings[2] (list), then bindings[1] (refresh layout).
        super(bindingComponent, root
            , (com.ralterix.videogallery.widget.ListEmptyView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Lets the binding be found later from the root view.
        setRootTag(root);
        // Sets mDirtyFlags to 1 so the first rebind is pending.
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
            // True until executeBindings sets the flag back to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports any variable id as set without keeping it.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observed field exists, so nothing here marks the binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Clearing the flag is all executeBindings does, since there are no expressions to
            // apply.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
