/*
 * Concrete binding for the red packet activity. mapBindings walks the inflated view tree into a
 * 50-slot array using sViewsWithIds, and the constructor takes slot 4 as the marquee container.
 * The dirty-flag methods run the usual rebind cycle even though nothing is bound to expressions.
 * mDirtyFlags is guarded by this and shared between invalidateAll, hasPendingBindings and
 * executeBindings.
 */
package com.ralterix.videogallery.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;

import com.ralterix.videogallery.R;

public class ActivityRedPacketBindingImpl extends ActivityRedPacketBinding {

  /**
   * Maps each view id to its slot in the bindings array. Slot 0 holds the root, so the 49 ids use
   * slots 1 to 49. A new id needs the next free slot and a larger array size in the constructor.
   */
  public static final SparseIntArray sViewsWithIds;
  static {
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.bt_back_must_any, 1);
    sViewsWithIds.put(R.id.rule_must_any, 2);
    sViewsWithIds.put(R.id.deposit_must_any, 3);
    sViewsWithIds.put(R.id.fl_marquee, 4);
    sViewsWithIds.put(R.id.marquee_must_xmv, 5);
    sViewsWithIds.put(R.id.cl_content, 6);
    sViewsWithIds.put(R.id.tips, 7);
    sViewsWithIds.put(R.id.money, 8);
    sViewsWithIds.put(R.id.money_must_tv, 9);
    sViewsWithIds.put(R.id.open, 10);
    sViewsWithIds.put(R.id.bl, 11);
    sViewsWithIds.put(R.id.lack_money_must_tv, 12);
    sViewsWithIds.put(R.id.pb_must_pb, 13);
    sViewsWithIds.put(R.id.tv_time_up_must_tv, 14);
    sViewsWithIds.put(R.id.ll_reward_must_any, 15);
    sViewsWithIds.put(R.id.iv_ad, 16);
    sViewsWithIds.put(R.id.num_must_tv, 17);
    sViewsWithIds.put(R.id.reward_gray_must_any, 18);
    sViewsWithIds.put(R.id.layout_sign, 19);
    sViewsWithIds.put(R.id.bg_packet_1_must_any, 20);
    sViewsWithIds.put(R.id.packet_1_must_iv, 21);
    sViewsWithIds.put(R.id.status_1_must_tv, 22);
    sViewsWithIds.put(R.id.tip_1_must_any, 23);
    sViewsWithIds.put(R.id.bg_packet_2_must_any, 24);
    sViewsWithIds.put(R.id.packet_2_must_iv, 25);
    sViewsWithIds.put(R.id.status_2_must_tv, 26);
    sViewsWithIds.put(R.id.tip_2_must_any, 27);
    sViewsWithIds.put(R.id.bg_packet_3_must_any, 28);
    sViewsWithIds.put(R.id.packet_3_must_iv, 29);
    sViewsWithIds.put(R.id.status_3_must_tv, 30);
    sViewsWithIds.put(R.id.tip_3_must_any, 31);
    sViewsWithIds.put(R.id.bg_packet_4_must_any, 32);
    sViewsWithIds.put(R.id.packet_4_must_iv, 33);
    sViewsWithIds.put(R.id.status_4_must_tv, 34);
    sViewsWithIds.put(R.id.tip_4_must_any, 35);
    sViewsWithIds.put(R.id.bg_packet_5_must_any, 36);
    sViewsWithIds.put(R.id.packet_5_must_iv, 37);
    sViewsWithIds.put(R.id.status_5_must_tv, 38);
    sViewsWithIds.put(R.id.tip_5_must_any, 39);
    sViewsWithIds.put(R.id.bg_packet_6_must_any, 40);
    sViewsWithIds.put(R.id.packet_6_must_iv, 41);
    sViewsWithIds.put(R.id.status_6_must_tv, 42);
    sViewsWithIds.put(R.id.tip_6_must_any, 43);
    sViewsWithIds.put(R.id.bg_packet_7_must_any, 44);
    sViewsWithIds.put(R.id.packet_7_must_iv, 45);
    sViewsWithIds.put(R.id.status_7_must_tv, 46);
    sViewsWithIds.put(R.id.tip_7_must_any, 47);
    sViewsWithIds.put(R.id.ll_history, 48);
    sViewsWithIds.put(R.id.history_must_rcv, 49);
  }

  public ActivityRedPacketBindingImpl(View root, DataBindingComponent bindingComponent) {
    // 50 is one more than the highest slot, 49, and the null passes no included layouts.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 50, null, sViewsWithIds));
  }
  private ActivityRedPacketBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 4 is fl_marquee according to sViewsWithIds, so changing that entry changes which view
    // lands in flMarquee.
    super(bindingComponent, root, (FrameLayout) bindings[4]);
    ((NestedScrollView) bindings[0]).setTag(null);
    // The root's tag is cleared first, and setRootTag then ties the root view to this binding.
    setRootTag(root);
    // Sets the dirty flag and schedules the first rebind.
    invalidateAll();
  }

  @Override
  public final void invalidateAll() {
    synchronized(this) {
        // Only bit 0 is used; any nonzero value makes hasPendingBindings report true.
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
    // Reports success for any variableId and keeps nothing.
    boolean variableSet = true;
      return variableSet;
  }

  @Override
  public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // No observed fields exist, so a field change never asks for a rebind.
    return false;
  }

  @Override
  public final void executeBindings() {
    synchronized(this) {
      // Clearing the flags is all a rebind does, because there are no expressions to evaluate.
      mDirtyFlags = 0;
    }
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
}
