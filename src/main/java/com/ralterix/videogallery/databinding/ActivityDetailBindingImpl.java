/*
 * Binds the detail screen's views, the cover, name, score, description, an ad container, a goto
 * button and a list, to ActivityDetailBinding. detailViewIds gives mapBindings a slot for each
 * view id. The private constructor casts those slots into the superclass, and detailDirtyFlags,
 * synchronized on this, records whether a rebind is pending.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityDetailBindingImpl extends ActivityDetailBinding  {

    /**
     * Maps view ids to slots 1 to 13; slot 0 is the root LinearLayout.
     */
    public static final android.util.SparseIntArray detailViewIds;
    static {
        detailViewIds = new android.util.SparseIntArray();
        detailViewIds.put(R.id.must_back_any, 1);
        detailViewIds.put(R.id.must_title_tv, 2);
        detailViewIds.put(R.id.must_nested_scroll_view, 3);
        detailViewIds.put(R.id.must_cover_iv, 4);
        detailViewIds.put(R.id.must_name_tv, 5);
        detailViewIds.put(R.id.must_score_tv, 6);
        detailViewIds.put(R.id.must_tip_tv, 7);
        detailViewIds.put(R.id.must_update_tv, 8);
        detailViewIds.put(R.id.must_goto_any, 9);
        detailViewIds.put(R.id.must_temp_002_tv, 10);
        detailViewIds.put(R.id.must_ad_fl, 11);
        detailViewIds.put(R.id.must_desc_tv, 12);
        detailViewIds.put(R.id.must_recycler_view, 13);
    }

    /**
     * -1 reads as dirty until the constructor's invalidateAll sets the flag to 1.
     */
    public long detailDirtyFlags = -1L;

    public ActivityDetailBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 14 is one more than the highest mapped slot, 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, null, detailViewIds));
    }

    private ActivityDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters, starting with the ad frame in slot 11.
        // Seven arguments are TextViews, so placing one in the wrong position still compiles but
        // binds the wrong field.
        super(bindingComponent, root
            , (android.widget.FrameLayout) bindings[11]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[12]
            , (com.allen.library.shape.ShapeFrameLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (androidx.core.widget.NestedScrollView) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[13]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Only the flag write is under the lock; requestRebind follows after it.
        synchronized(this) {
                detailDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the initial -1, means a rebind is pending.
            if (detailDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // dummy impl
        return true;
    }

    /**
     * Returns false for every field change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // dummy impl
        return false;
    }

    /**
     * Only clears the flag to 0; no view is updated.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            detailDirtyFlags = 0L;
        }
    }
}
