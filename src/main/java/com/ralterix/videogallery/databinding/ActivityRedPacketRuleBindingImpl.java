/*
 * Concrete binding for the rule screen, with only the back button mapped. mapBindings fills a
 * two-slot array, with the root at 0 and bt_back_must_any at 1. The dirty-flag methods set or
 * clear a single bit guarded by this.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.ralterix.videogallery.R;

public class ActivityRedPacketRuleBindingImpl extends ActivityRedPacketRuleBinding {

  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_back_must_any, 1);
  }

  public ActivityRedPacketRuleBindingImpl(View root, DataBindingComponent bindingComponent) {
    // Two slots: one for the root NestedScrollView and one for the single id in sViewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
  }
  private ActivityRedPacketRuleBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The mapped back button is not kept as a field.
    super(bindingComponent, root);
    ((NestedScrollView) bindings[0]).setTag(null);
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
  public final boolean setVariable(int variableId, Object variable) {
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
      // Clearing the flag is the entire rebind.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
