/*
 * Binds the profile screen layout, a NestedScrollView root with a login row, an avatar, name and
 * invitation text, an ad container and six tool rows, each row with its icon. The views are found
 * by id once at construction and cast into the superclass fields in that class's parameter order.
 * invalidateAll then marks the binding dirty and requests a rebind. executeBindings has no
 * expressions and only clears the flag, which all methods access under a lock on this instance.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ralterix.peoplefilm.R;

public class FragmentMyBindingImpl extends FragmentMyBinding {

    /**
     * Eighteen ids fill slots 1 to 18, and slot 0 is the root. The tool rows and their icons
     * alternate, so each row takes an odd slot from 7 to 17.
     */
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.ll_my_login, 1);
        sViewsWithIds.put(R.id.iv_my_head, 2);
        sViewsWithIds.put(R.id.tv_my_name, 3);
        sViewsWithIds.put(R.id.tv_my_invitation, 4);
        sViewsWithIds.put(R.id.iv_my_arrow, 5);
        sViewsWithIds.put(R.id.fl_ad, 6);
        sViewsWithIds.put(R.id.cl_my_tool_msg, 7);
        sViewsWithIds.put(R.id.iv_my_tool_msg, 8);
        sViewsWithIds.put(R.id.cl_my_tool_feedback, 9);
        sViewsWithIds.put(R.id.iv_my_tool_feedback, 10);
        sViewsWithIds.put(R.id.cl_my_tool_service, 11);
        sViewsWithIds.put(R.id.iv_my_tool_service, 12);
        sViewsWithIds.put(R.id.cl_my_tool_support, 13);
        sViewsWithIds.put(R.id.iv_my_tool_support, 14);
        sViewsWithIds.put(R.id.cl_my_tool_about, 15);
        sViewsWithIds.put(R.id.iv_my_tool_about, 16);
        sViewsWithIds.put(R.id.cl_my_tool_setting, 17);
        sViewsWithIds.put(R.id.iv_my_tool_setting, 18);
    }

    public FragmentMyBindingImpl(@NonNull View root, @Nullable androidx.databinding.DataBindingComponent bindingComponent) {
        // The size of 19 is the root plus the eighteen ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, null, sViewsWithIds));
    }
    private FragmentMyBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order follows the superclass parameters rather than the slots. bindings[15]
        // (cl_my_tool_about) comes first, then bindings[9], bindings[7], bindings[11],
        // bindings[17] and bindings[13], and bindings[3] (tv_my_name) comes last.
        super(bindingComponent, root
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[9]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[17]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[13]
            , (android.widget.FrameLayout) bindings[6]
            , (android.widget.ImageView) bindings[5]
            , (androidx.constraintlayout.utils.widget.ImageFilterView) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[3]
            );
        ((androidx.core.widget.NestedScrollView) bindings[0]).setTag(null);
        // Lets the binding be recovered from the root view after the root's layout tag has been
        // cleared.
        setRootTag(root);
        // Sets the dirty flag to 1 and requests the first rebind.
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // Written under the same monitor that hasPendingBindings reads and executeBindings clears.
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a rebind is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final boolean setVariable(int variableId, @Nullable Object variable)  {
        // Every id is reported as accepted; no value is stored.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false keeps field changes from marking this binding dirty.
        return false;
    }

    @Override
    public final void executeBindings() {
        synchronized(this) {
            // Nothing is bound, so this only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
