/*
 * Binds the about screen's inflated views to the typed fields of ActivityAboutBinding. The static
 * aboutViewIds map gives each view id a slot in the array that mapBindings fills. The private
 * constructor casts those slots into the superclass constructor, and aboutDirtyFlags, guarded by
 * synchronizing on this, records whether a rebind is pending.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityAboutBindingImpl extends ActivityAboutBinding  {

    /**
     * Keys are view ids from com.ralterix.peoplefilm.R and values are slot indexes; slot 0 is kept
     * for the root view, so indexes start at 1.
     */
    public static final android.util.SparseIntArray aboutViewIds;
    static {
        aboutViewIds = new android.util.SparseIntArray();
        aboutViewIds.put(R.id.must_back_any, 1);
        aboutViewIds.put(R.id.must_channel_tv, 2);
        aboutViewIds.put(R.id.must_version_tv, 3);
        aboutViewIds.put(R.id.must_policy_any, 4);
        aboutViewIds.put(R.id.must_policy_tv, 5);
        aboutViewIds.put(R.id.must_service_any, 6);
        aboutViewIds.put(R.id.must_service_tv, 7);
        aboutViewIds.put(R.id.extraInfoLayout, 8);
    }

    /**
     * Starts at -1, so every bit reads dirty until the constructor's invalidateAll sets it to 1;
     * executeBindings clears it to 0.
     */
    public long aboutDirtyFlags = -1L;

    public ActivityAboutBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 9 is one more than the highest mapped slot, 8; mapping a new view needs a
        // larger count.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, aboutViewIds));
    }

    private ActivityAboutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are passed in the superclass parameter order, not by index, so slot 3, the version
        // text, comes last.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is set while holding the lock, but requestRebind runs after the lock is
        // released.
        synchronized(this) {
                aboutDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending work.
            if (aboutDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id and stores nothing.
     */
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        // dummy impl
        return true;
    }

    /**
     * Returning false reports that no observed field change needs a rebind.
     */
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // dummy impl
        return false;
    }

    /**
     * Only clears the flag; no view is updated, so hasPendingBindings turns false after the first
     * rebind.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            aboutDirtyFlags = 0L;
        }
    }
}
