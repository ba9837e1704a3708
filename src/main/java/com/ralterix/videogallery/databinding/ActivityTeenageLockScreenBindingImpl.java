/*
 * Collects an EditText, four numbered pairs of TextView and View, and a description TextView, then
 * hands them to ActivityTeenageLockScreenBinding. mapBindings places each view in an eleven-slot
 * array by the id table, and the constructor reorders those slots into the parent's parameter
 * order. There are no variables, so executeBindings only clears the pending flag.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class ActivityTeenageLockScreenBindingImpl extends ActivityTeenageLockScreenBinding  {

    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        // The EditText takes slot 1 and each numbered input uses two consecutive slots, TextView
        // then View (input 1 uses 2 and 3, input 4 uses 8 and 9), with the description last at 10.
        sViewsWithIds.put(R.id.must_input_et, 1);
        sViewsWithIds.put(R.id.must_input_1_tv, 2);
        sViewsWithIds.put(R.id.must_input_1_any, 3);
        sViewsWithIds.put(R.id.must_input_2_tv, 4);
        sViewsWithIds.put(R.id.must_input_2_any, 5);
        sViewsWithIds.put(R.id.must_input_3_tv, 6);
        sViewsWithIds.put(R.id.must_input_3_any, 7);
        sViewsWithIds.put(R.id.must_input_4_tv, 8);
        sViewsWithIds.put(R.id.must_input_4_any, 9);
        sViewsWithIds.put(R.id.must_desc_tv, 10);
    }

    public long mDirtyFlags = -1L;

    public ActivityTeenageLockScreenBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, null, sViewsWithIds));
    }
    private ActivityTeenageLockScreenBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Parameter order differs from slot order: the description (slot 10) comes first and the
        // EditText (slot 1) last, while each input passes its View before its TextView, for
        // example slot 3 before slot 2.
        super(bindingComponent, root
            , (android.widget.TextView) bindings[10]
            , (android.view.View) bindings[3]
            , (android.widget.TextView) bindings[2]
            , (android.view.View) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.view.View) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[9]
            , (android.widget.TextView) bindings[8]
            , (android.widget.EditText) bindings[1]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // Stores this binding as the root's tag, which is how DataBindingUtil.getBinding later
        // finds it from the view.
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
