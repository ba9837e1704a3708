/*
 * Abstract data-binding class for the red packet rule screen, with no exposed views and no
 * observed fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedPacketRuleBinding extends ViewDataBinding {
  public ActivityRedPacketRuleBinding(Object _bindingComponent, View _root) {
    super(_bindingComponent, _root, 0);
  }
}
