/*
 * Keeps four views that a subclass passes in, an ImageView, a TextView, an EditText and a
 * ViewPager2, as final fields assigned once in the constructor. The 0 passed to ViewDataBinding
 * declares no observable fields, so the binding never listens for data changes, and callers use
 * the views directly through these fields.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySearchBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.ImageView backButton;
    @NonNull
    public final TextView searchButton;
    @NonNull
    public final android.widget.EditText searchEditText;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 viewPager;

    public ActivitySearchBinding(Object _bindingComponent, View _root, android.widget.ImageView backButton, TextView searchButton, android.widget.EditText searchEditText, androidx.viewpager2.widget.ViewPager2 viewPager) {
        super(_bindingComponent, _root, 0);
        this.backButton = backButton;
        this.searchButton = searchButton;
        this.searchEditText = searchEditText;
        this.viewPager = viewPager;
    }
}
