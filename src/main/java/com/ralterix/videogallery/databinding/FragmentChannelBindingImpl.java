/*
 * Connects a layout's views to the nineteen fields of its base class for data binding. mapBindings
 * walks the root once and puts each view whose id appears in the static table into the matching
 * slot of a 23-element array. The private constructor then casts chosen slots in the base
 * constructor's order. One dirty bit marks a pending rebind, and because no variables or
 * observable fields exist, executeBindings only clears it.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class FragmentChannelBindingImpl extends FragmentChannelBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Twenty-two ids map to slots 1 to 22; slot 0 is the root.
        sViewsWithIds.put(R.id.title, 1);
        sViewsWithIds.put(R.id.must_search_any, 2);
        sViewsWithIds.put(R.id.video_type_tab, 3);
        sViewsWithIds.put(R.id.must_video_type_tab, 4);
        sViewsWithIds.put(R.id.select, 5);
        sViewsWithIds.put(R.id.must_type_any, 6);
        sViewsWithIds.put(R.id.must_type_tv, 7);
        sViewsWithIds.put(R.id.must_type_iv, 8);
        sViewsWithIds.put(R.id.must_area_any, 9);
        sViewsWithIds.put(R.id.must_area_tv, 10);
        sViewsWithIds.put(R.id.must_area_iv, 11);
        sViewsWithIds.put(R.id.must_year_any, 12);
        sViewsWithIds.put(R.id.must_year_tv, 13);
        sViewsWithIds.put(R.id.must_year_iv, 14);
        sViewsWithIds.put(R.id.must_sort_type_any, 15);
        sViewsWithIds.put(R.id.must_sort_type_tv, 16);
        sViewsWithIds.put(R.id.must_sort_type_iv, 17);
        sViewsWithIds.put(R.id.smart, 18);
        sViewsWithIds.put(R.id.must_recycler_view, 19);
        sViewsWithIds.put(R.id.must_select_any, 20);
        sViewsWithIds.put(R.id.must_select_rv, 21);
        sViewsWithIds.put(R.id.must_close_any, 22);
    }

    public FragmentChannelBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // 23 is one more than the highest slot, 22, so a new table entry needs a matching size
        // increase.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 23, null, sViewsWithIds));
    }
    private FragmentChannelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from argument order. The first argument is slot 9 (must_area_any),
        // then slot 11 (must_area_iv) before slot 10 (must_area_tv), because the base class lists
        // each icon before its text. Changing a slot number in the table means updating the
        // matching index here.
        super(bindingComponent, root
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[22]
            , (androidx.recyclerview.widget.RecyclerView) bindings[19]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[20]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.ImageView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (com.google.android.material.tabs.TabLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.ImageView) bindings[14]
            , (android.widget.TextView) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[18]
            );
        ((androidx.constraintlayout.widget.ConstraintLayout) bindings[0]).setTag(null);
        // Marks the root so the binding can later be found from its view.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        synchronized(this) {
                // Overwrites the initial all-ones value with one bit, so hasPendingBindings stays
                // true until executeBindings zeroes it.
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
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
