/*
 * Binds the phone-binding screen's views, two EditTexts, the back image, and the login and code
 * controls, to ActivityBindPhoneBinding's fields. A static id-to-slot map drives mapBindings, the
 * constructor casts the filled slots into the superclass, and bindPhoneDirtyFlags, read and
 * written under this object's lock, tracks pending rebinds.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.ralterix.peoplefilm.R;

public class ActivityBindPhoneBindingImpl extends ActivityBindPhoneBinding  {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root and is not listed.
     */
    public static final android.util.SparseIntArray bindPhoneViewIds;
    static {
        bindPhoneViewIds = new android.util.SparseIntArray();
        bindPhoneViewIds.put(R.id.must_back_any, 1);
        bindPhoneViewIds.put(R.id.must_phone_et, 2);
        bindPhoneViewIds.put(R.id.must_code_et, 3);
        bindPhoneViewIds.put(R.id.must_code_tv, 4);
        bindPhoneViewIds.put(R.id.must_login_any, 5);
        bindPhoneViewIds.put(R.id.must_login_tv, 6);
    }

    /**
     * Starts at -1 so work counts as pending before the constructor's invalidateAll sets it to 1.
     */
    public long bindPhoneDirtyFlags = -1L;

    public ActivityBindPhoneBindingImpl(View root, DataBindingComponent bindingComponent) {
        // The count 7 covers the root slot plus the six mapped slots 1 to 6.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, null, bindPhoneViewIds));
    }

    private ActivityBindPhoneBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Unlike the other bindings here, this superclass takes root first and the
        // DataBindingComponent last. The code field, slot 3, is passed before the phone field,
        // slot 2.
        super(root
            , (android.widget.EditText) bindings[3]
            , (android.widget.EditText) bindings[2]
            , (android.widget.ImageView) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , bindingComponent
            );
        ((android.widget.LinearLayout) bindings[0]).setTag(null);
        // attach views
        setRootTag(root);
        // invalidate after setting all views
        invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        // The flag changes inside the lock, and requestRebind is called after leaving it.
        synchronized(this) {
                bindPhoneDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            // Nonzero, including the starting -1, means a rebind is still pending.
            if (bindPhoneDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true for every id and ignores the value.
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
     * Resets the flag to 0 and touches no views.
     */
    @Override
    public final void executeBindings() {
        synchronized(this) {
            bindPhoneDirtyFlags = 0L;
        }
    }
}
