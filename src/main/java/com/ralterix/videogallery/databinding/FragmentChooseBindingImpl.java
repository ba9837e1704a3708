/*
 * Connects a layout's views to its base binding class for data binding. The static table gives
 * nine ids slots 1 to 9, and mapBindings fills a ten-slot array from the view tree with the root
 * at slot 0. The private constructor casts the slots into the base constructor's parameters. A
 * single dirty bit records pending rebinds, and executeBindings has no expressions to apply, so it
 * just clears it.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class FragmentChooseBindingImpl extends FragmentChooseBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_search_any, 1);
        // Five TabLayouts sit in slots 2 to 6, so a wrong index below would still cast without
        // error yet hand the base class a different tab.
        sViewsWithIds.put(R.id.must_video_type_tab, 2);
        sViewsWithIds.put(R.id.must_sort_type_tab, 3);
        sViewsWithIds.put(R.id.must_type_tab, 4);
        sViewsWithIds.put(R.id.must_area_tab, 5);
        sViewsWithIds.put(R.id.must_year_tab, 6);
        sViewsWithIds.put(R.id.smart, 7);
        sViewsWithIds.put(R.id.must_recycler_view, 8);
        sViewsWithIds.put(R.id.layout_null_data, 9);
    }

    public FragmentChooseBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }
    private FragmentChooseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments go in the base class's order, not slot order. Slot 9 (layout_null_data, a
        // ListEmptyView) comes first, then slot 5 (must_area_tab).
        super(bindingComponent, root
            , (com.ralterix.videogallery.widget.ListEmptyView) bindings[9]
            , (com.google.android.material.tabs.TabLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.ImageView) bindings[1]
            , (com.google.android.material.tabs.TabLayout) bindings[3]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (com.google.android.material.tabs.TabLayout) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Accepts any variable id by returning true, and keeps nothing.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields exist, so a change is never reported as needing a rebind.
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
