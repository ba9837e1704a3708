/*
 * Binds the classification screen's views, three tab rows, a refresh layout, a list and its empty
 * view, to ActivityClassificationBinding. classificationViewIds gives mapBindings a slot per view
 * id. The private constructor casts each slot into the superclass, and classificationDirtyFlags,
 * guarded by synchronizing on this, records pending rebinds.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityClassificationBindingImpl extends ActivityClassificationBinding  {

    /**
     * Maps view ids to slots 1 to 9; slot 0 holds the root LinearLayout.
     */
    public static final android.util.SparseIntArray classificationViewIds;
    static {
        classificationViewIds = new android.util.SparseIntArray();
        classificationViewIds.put(R.id.must_back_any, 1);
        classificationViewIds.put(R.id.must_title_tv, 2);
        classificationViewIds.put(R.id.must_search_any, 3);
        classificationViewIds.put(R.id.must_area_tab, 4);
        classificationViewIds.put(R.id.must_year_tab, 5);
        classificationViewIds.put(R.id.must_type_tab, 6);
        classificationViewIds.put(R.id.smart, 7);
        classificationViewIds.put(R.id.must_recycler_view, 8);
        classificationViewIds.put(R.id.layout_null_data, 9);
    }

    /**
     * -1 means all bits are dirty until the constructor's invalidateAll sets the flag to 1.
     */
    public long classificationDirtyFlags = -1L;

    public ActivityClassificationBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 10 is one past the highest slot, 9, which is the empty-list view.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, classificationViewIds));
    }

    private ActivityClassificationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The order follows the superclass parameters. The type tab in slot 6 comes before the
        // year tab in slot 5; both are TabLayouts, so swapping them would compile but bind the
        // wrong tabs.
        super(bindingComponent, root
            , (com.ralterix.videogallery.widget.ListEmptyView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.ImageView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Writes the flag under the lock and calls requestRebind after releasing it.
        synchronized(this) {
                classificationDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the starting -1, counts as pending.
            if (classificationDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // dummy impl
        return true;
    }

    /**
     * Returns false for any field change.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // dummy impl
        return false;
    }

    /**
     * Only resets the flag to 0; no views are changed.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            classificationDirtyFlags = 0L;
        }
    }
}
