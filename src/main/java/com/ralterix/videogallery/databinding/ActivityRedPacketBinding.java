/*
 * Abstract data-binding class for the red packet activity layout that exposes only the marquee
 * FrameLayout and declares no observed fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ActivityRedPacketBinding extends ViewDataBinding {
  public final FrameLayout flMarquee;

  public ActivityRedPacketBinding(Object _bindingComponent, View _root, FrameLayout flMarquee) {
    // 0 is the number of observed local fields.
    super(_bindingComponent, _root, 0);
    this.flMarquee = flMarquee;
  }
}
