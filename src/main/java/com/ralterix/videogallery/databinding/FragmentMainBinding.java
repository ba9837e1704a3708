/*
 * Gives typed, final references to the five views of the fragment_main layout: a TabLayout, a
 * ViewPager2, a TextView and two com.allen.library shape views. Instances come from inflating the
 * layout or from binding an already inflated view, both through ViewDataBinding, which sets every
 * field once. The one-argument inflate forwards to the three-argument inflate with no parent and
 * no attachment.
 */
package com.ralterix.videogallery.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.ralterix.peoplefilm.R;

/**
 * Base binding of fragment_main; the Impl passes the views in the constructor's order.
 */
public abstract class FragmentMainBinding extends ViewDataBinding {

    @NonNull
    public final android.widget.TextView keywordsText;
    @NonNull
    public final com.allen.library.shape.ShapeTextView mustFilterAny;
    @NonNull
    public final com.allen.library.shape.ShapeLinearLayout mustSearchAny;
    /**
     * This is a ViewPager2, not the older ViewPager, so it must be given a RecyclerView-style
     * adapter.
     */
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 mustViewPager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabLayout;

    /**
     * The parameter order is mustFilterAny, tabLayout, mustSearchAny, keywordsText, mustViewPager,
     * which differs from the order in which the fields are declared. Arguments must follow this
     * list.
     */
    public FragmentMainBinding(Object _bindingComponent, View _root, com.allen.library.shape.ShapeTextView mustFilterAny, com.google.android.material.tabs.TabLayout tabLayout, com.allen.library.shape.ShapeLinearLayout mustSearchAny, android.widget.TextView keywordsText, androidx.viewpager2.widget.ViewPager2 mustViewPager) {
        // The zero tells ViewDataBinding that there are no observable local fields.
        super(_bindingComponent, _root, 0);
        this.mustFilterAny = mustFilterAny;
        this.tabLayout = tabLayout;
        this.mustSearchAny = mustSearchAny;
        this.keywordsText = keywordsText;
        this.mustViewPager = mustViewPager;
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.<FragmentMainBinding>inflateInternal(inflater, R.layout.fragment_main, root, attachToRoot, null);
    }

    @NonNull
    public static FragmentMainBinding inflate(@NonNull LayoutInflater inflater) {
        // Detached inflation, so the caller must attach getRoot().
        return inflate(inflater, null, false);
    }

    /**
     * Binds an existing view under the fragment_main layout id and casts the result.
     */
    public static FragmentMainBinding bind(@NonNull View view) {
        return (FragmentMainBinding) bind(null, view, R.layout.fragment_main);
    }
}
