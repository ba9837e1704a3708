/*
 * Holds typed references to four views of a layout: an image, a LinearLayout and two TagFlowLayout
 * tag lists, all assigned once in the constructor by a subclass.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.zhy.view.flowlayout.TagFlowLayout;

public abstract class FragmentSearchRecommendBinding extends ViewDataBinding {
  @NonNull
  public final ImageView deleteHistoryView;

  @NonNull
  public final LinearLayout historyLayout;

  @NonNull
  public final TagFlowLayout historyFlowLayout;

  @NonNull
  public final TagFlowLayout hotFlowLayout;

  public FragmentSearchRecommendBinding(Object _bindingComponent, View _root,
      ImageView deleteHistoryView, LinearLayout historyLayout, TagFlowLayout historyFlowLayout,
      TagFlowLayout hotFlowLayout) {
    // Zero observed local fields are declared, so changes to bound objects never trigger a rebind
    // from here.
    super(_bindingComponent, _root, 0);
    this.deleteHistoryView = deleteHistoryView;
    this.historyLayout = historyLayout;
    this.historyFlowLayout = historyFlowLayout;
    this.hotFlowLayout = hotFlowLayout;
  }
}
