/*
 * Binds the favourites-list screen's views, the back and edit controls, the list, and the
 * select-all and delete menu, to ActivityCollectBinding. collectViewIds feeds mapBindings, the
 * constructor casts the resulting slots into the superclass, and collectDirtyFlags, read and
 * written under this object's lock, tracks whether a rebind is pending.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityCollectBindingImpl extends ActivityCollectBinding  {

    /**
     * View id to slot index for slots 1 to 6, with slot 0 left for the root.
     */
    public static final android.util.SparseIntArray collectViewIds;
    static {
        collectViewIds = new android.util.SparseIntArray();
        collectViewIds.put(R.id.must_back_any, 1);
        collectViewIds.put(R.id.must_edit_any, 2);
        collectViewIds.put(R.id.must_recycler_view, 3);
        collectViewIds.put(R.id.must_menu_any, 4);
        collectViewIds.put(R.id.must_selected_all_tv, 5);
        collectViewIds.put(R.id.must_delete_tv, 6);
    }

    /**
     * Starts at -1 so hasPendingBindings is true before invalidateAll sets it to 1.
     */
    public long collectDirtyFlags = -1L;

    public ActivityCollectBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 7 is the root slot plus six mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, collectViewIds));
    }

    private ActivityCollectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passed in superclass parameter order, so the delete text in slot 6 comes second, ahead
        // of the edit text in slot 2. All three TextViews share a type, so a swap would compile
        // silently.
        super(bindingComponent, root
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (android.widget.TextView) bindings[5]
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag is changed inside the lock, and requestRebind is called outside it.
        synchronized(this) {
                collectDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value reports pending work.
            if (collectDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every variable id and ignores the value.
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
     * Sets the flag to 0 and updates no views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            collectDirtyFlags = 0L;
        }
    }
}
