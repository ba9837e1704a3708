/*
 * Binds a LinearLayout-rooted layout containing a TabLayout and a ViewPager2, found by id into
 * slots 1 and 2 at construction and passed to the superclass fields in that order. The constructor
 * tags the root and calls invalidateAll, which sets the dirty flag and requests a rebind.
 * executeBindings has no expressions and only clears the flag.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentRankingBindingImpl extends FragmentRankingBinding {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // must_tab takes slot 1 and must_view_pager takes slot 2; slot 0 is the root.
        sViewsWithIds.put(R.id.must_tab, 1);
        sViewsWithIds.put(R.id.must_view_pager, 2);
    }

    public FragmentRankingBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // Three slots: the root and the two mapped ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }
    private FragmentRankingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root
            , (com.google.android.material.tabs.TabLayout) bindings[1]
            , (androidx.viewpager2.widget.ViewPager2) bindings[2]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Attaches this binding to the root view after the root's layout tag has been cleared.
        setRootTag(root);
        // Leaves the binding dirty with mDirtyFlags at 1 and a rebind requested.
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
            // True from invalidateAll until the next executeBindings clears the flag.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any variable id is reported as set and ignored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing observed, so no field change marks this dirty.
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
