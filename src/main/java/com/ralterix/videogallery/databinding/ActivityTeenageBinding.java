/*
 * Holds typed references to four views, a back ImageView, two TextViews and a ShapeLinearLayout,
 * so callers reach them without findViewById. A subclass finds the views in the inflated tree and
 * hands them to the constructor.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.allen.library.shape.ShapeLinearLayout;

public abstract class ActivityTeenageBinding extends ViewDataBinding {

  @NonNull
  public final ImageView backView;

  @NonNull
  public final TextView stateText;

  @NonNull
  public final ShapeLinearLayout teenageLayout;

  @NonNull
  public final TextView teenageText;

  public ActivityTeenageBinding(Object _bindingComponent, View _root,
      ImageView backView, TextView stateText, ShapeLinearLayout teenageLayout,
      TextView teenageText) {
    // The 0 tells ViewDataBinding that there are no observable fields to track.
    super(_bindingComponent, _root, 0);
    this.backView = backView;
    this.stateText = stateText;
    this.teenageLayout = teenageLayout;
    this.teenageText = teenageText;
  }
}
