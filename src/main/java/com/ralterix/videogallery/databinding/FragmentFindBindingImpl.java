/*
 * Connects three views of a layout and its root to the base class fields for data binding. It uses
 * a static id-to-slot table that mapBindings reads, plus casts in the private constructor. A
 * single dirty bit tracks pending rebinds, and executeBindings clears it because nothing is bound.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class FragmentFindBindingImpl extends FragmentFindBinding {

    @Nullable
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.must_main_tab, 1);
        // iv_search takes slot 2 but is passed first, as the ImageView, because the base
        // parameters start with it; the tab in slot 1 is passed second.
        sViewsWithIds.put(R.id.iv_search, 2);
        sViewsWithIds.put(R.id.must_view_pager, 3);
    }

    public FragmentFindBindingImpl(@NonNull View root, @Nullable DataBindingComponent bindingComponent) {
        // Size 4: root slot 0 plus slots 1 to 3.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }
    private FragmentFindBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[2]
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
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
        // Schedules executeBindings through the data binding runtime rather than running it at
        // once.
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
