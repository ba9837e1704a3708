/*
 * Locates the layout's views through an id-to-slot table, casts four of them into the inherited
 * fields and keeps only a dirty flag, since executeBindings writes nothing to the views. The
 * constructor order matters: mapBindings fills the array, the root tag is cleared and replaced by
 * this binding, then invalidateAll requests the first rebind.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentSearchRecommendBindingImpl extends FragmentSearchRecommendBinding  {

    /**
     * Slot numbers do not follow the constructor order: must_history_any at 1 becomes
     * historyLayout, while must_delete_history_any at 2 becomes deleteHistoryView.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_history_any, 1);
        sViewsWithIds.put(R.id.must_delete_history_any, 2);
        sViewsWithIds.put(R.id.must_history_flow, 3);
        sViewsWithIds.put(R.id.must_hot_flow, 4);
    }
    /**
     * All bits set until the constructor's invalidateAll resets it to 1.
     */
    public long mDirtyFlags = -1L;

    public FragmentSearchRecommendBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }
    private FragmentSearchRecommendBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[3]
            , (com.zhy.view.flowlayout.TagFlowLayout) bindings[4]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        setRootTag(root);
        // After this, hasPendingBindings reports true until executeBindings sets the flags back to
        // 0.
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
}
