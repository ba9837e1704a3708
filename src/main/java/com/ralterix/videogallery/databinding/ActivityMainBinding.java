/*
 * Holds a ShapeLinearLayout and a ViewPager2 as final fields that are set once in the constructor.
 * The 0 passed to ViewDataBinding registers no observable fields, so a subclass only has to supply
 * the views.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityMainBinding extends ViewDataBinding {

    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout tabLayout;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ActivityMainBinding(Object _bindingComponent, View _root, com.allen.library.shape.ShapeLinearLayout tabLayout, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }
}
