/*
 * Binds the login-choice screen's views, under a NestedScrollView root, to
 * ActivityChooseLoginBinding. chooseLoginViewIds tells mapBindings which slot each view goes in,
 * the constructor casts the slots into the superclass, and chooseLoginDirtyFlags, guarded by
 * synchronizing on this, marks whether a rebind is pending.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityChooseLoginBindingImpl extends ActivityChooseLoginBinding  {

    /**
     * View id to slot index, for slots 1 to 5; slot 0 is the root.
     */
    public static final android.util.SparseIntArray chooseLoginViewIds;
    static {
        chooseLoginViewIds = new android.util.SparseIntArray();
        chooseLoginViewIds.put(R.id.tv_login_title, 1);
        chooseLoginViewIds.put(R.id.must_login_wx_any, 2);
        chooseLoginViewIds.put(R.id.must_login_phone_any, 3);
        chooseLoginViewIds.put(R.id.must_check_box, 4);
        chooseLoginViewIds.put(R.id.must_privacy_tv, 5);
    }

    /**
     * -1 marks everything dirty until invalidateAll replaces it with 1.
     */
    public long chooseLoginDirtyFlags = -1L;

    public ActivityChooseLoginBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 6 must stay above the highest slot, 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, null, chooseLoginViewIds));
    }

    private ActivityChooseLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order: the check box in slot 4 comes first, then the
        // phone row in slot 3 ahead of the WeChat row in slot 2. Both rows are ShapeLinearLayouts,
        // so a swap would still compile.
        super(bindingComponent, root
            , (android.widget.CheckBox) bindings[4]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[3]
            , (com.allen.library.shape.ShapeLinearLayout) bindings[2]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The lock guards only the flag write; requestRebind runs outside it.
        synchronized(this) {
                chooseLoginDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending for any nonzero flag value.
            if (chooseLoginDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for any variable id without keeping the value.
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
     * Clears the flag to 0 without updating any view.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            chooseLoginDirtyFlags = 0L;
        }
    }
}
