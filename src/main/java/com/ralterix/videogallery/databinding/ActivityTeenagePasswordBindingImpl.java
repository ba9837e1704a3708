/*
 * Finds a back ImageView, title and description TextViews, an EditText and four numbered pairs of
 * TextView and View, then hands them to ActivityTeenagePasswordBinding. mapBindings fills a
 * thirteen-slot array by the id table, and the private constructor casts the slots into the
 * parent's parameter order. There are no variables, so the dirty flag only records whether a
 * rebind pass is pending, and that pass updates no view.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityTeenagePasswordBindingImpl extends ActivityTeenagePasswordBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Each numbered input takes two neighbouring slots, TextView then View: input 1 uses 5 and
        // 6 and input 4 uses 11 and 12, so 13 slots cover the twelve ids plus the root.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.must_back_any, 1);
        sViewsWithIds.put(R.id.must_title_tv, 2);
        sViewsWithIds.put(R.id.must_desc_tv, 3);
        sViewsWithIds.put(R.id.must_input_et, 4);
        sViewsWithIds.put(R.id.must_input_1_tv, 5);
        sViewsWithIds.put(R.id.must_input_1_any, 6);
        sViewsWithIds.put(R.id.must_input_2_tv, 7);
        sViewsWithIds.put(R.id.must_input_2_any, 8);
        sViewsWithIds.put(R.id.must_input_3_tv, 9);
        sViewsWithIds.put(R.id.must_input_3_any, 10);
        sViewsWithIds.put(R.id.must_input_4_tv, 11);
        sViewsWithIds.put(R.id.must_input_4_any, 12);
    }

    public long mDirtyFlags = -1L;

    public ActivityTeenagePasswordBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, null, sViewsWithIds));
    }
    private ActivityTeenagePasswordBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent's order, not slot order: the description (3) comes before
        // the inputs, each input passes its View slot before its TextView slot (6 before 5), and
        // the EditText (4) and title (2) come last.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.view.View) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.view.View) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[10]
            , (android.widget.TextView) bindings[9]
            , (android.view.View) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[2]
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
