/*
 * Binds the home screen layout by finding its seventeen id-mapped views plus the root once, at
 * construction, and passing them to the superclass's final fields. mapBindings walks the view tree
 * into an array, the private constructor casts each slot, and invalidateAll then schedules a first
 * rebind. The layout has no variables or observed fields, so executeBindings only clears
 * mDirtyFlags. hasPendingBindings reports whether that flag is still nonzero, and every flag
 * access locks on this instance.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentHomeBindingImpl extends FragmentHomeBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is kept for the root, so the ids
     * take slots 1 through 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.banner, 1);
        sViewsWithIds.put(R.id.indicator, 2);
        sViewsWithIds.put(R.id.cl_history, 3);
        sViewsWithIds.put(R.id.iv_cover, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_detail, 6);
        sViewsWithIds.put(R.id.fl_ad_1, 7);
        sViewsWithIds.put(R.id.tv_update_last, 8);
        sViewsWithIds.put(R.id.rcv_last, 9);
        sViewsWithIds.put(R.id.tv_update_classic, 10);
        sViewsWithIds.put(R.id.rcv_classic, 11);
        sViewsWithIds.put(R.id.fl_ad_2, 12);
        sViewsWithIds.put(R.id.tv_update_movie, 13);
        sViewsWithIds.put(R.id.rcv_movie, 14);
        sViewsWithIds.put(R.id.tv_update_animation, 15);
        sViewsWithIds.put(R.id.rcv_animation, 16);
        sViewsWithIds.put(R.id.fl_ad_3, 17);
    }

    public FragmentHomeBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The array size of 18 is the root slot plus the 17 ids above; the null argument passes no
        // included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }
    private FragmentHomeBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass constructor's parameter order, not slot order. For
        // example, bindings[1] (banner) goes first, bindings[3] (cl_history) second, and the root
        // ScrollView from bindings[0] twelfth.
        super(bindingComponent, root
            , (com.youth.banner.Banner) bindings[1]
            , (com.allen.library.shape.ShapeConstraintLayout) bindings[3]
            , (android.widget.FrameLayout) bindings[7]
            , (android.widget.FrameLayout) bindings[12]
            , (android.widget.FrameLayout) bindings[17]
            , (com.youth.banner.indicator.RectangleIndicator) bindings[2]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (androidx.recyclerview.widget.RecyclerView) bindings[14]
            , (android.widget.ScrollView) bindings[0]
            , (com.allen.library.shape.ShapeTextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            );
        ((android.widget.ScrollView) bindings[0]).setTag(null);
        // Stores this binding on the root view so it can later be looked up from that view; the
        // root's layout tag was cleared just before.
        setRootTag(root);
        // Sets mDirtyFlags to 1 and requests a rebind, so the object starts with bindings pending.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock keeps this write consistent with hasPendingBindings and executeBindings, which
        // read and clear the flag under the same monitor.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts as pending: 1 after invalidateAll, 0 once executeBindings
            // has run.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Reports every variable id as accepted without storing the value.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means a change in an observed field never marks this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // With no expressions to evaluate, running the bindings only marks them as done.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
