/*
 * Keeps a FrameLayout container and a ProgressBar as final fields set once in the constructor, and
 * passes 0 observable fields to ViewDataBinding.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ActivitySplashBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout splashContainer;
    @NonNull
    public final android.widget.ProgressBar splashProgress;
    public static final int INITIAL_STATE;

    static {
        // Set in a static block, so the constant is 0 before any instance is created.
        INITIAL_STATE = 0;
    }

    public ActivitySplashBinding(Object _bindingComponent, View _root, FrameLayout splashContainer, android.widget.ProgressBar splashProgress) {
        super(_bindingComponent, _root, 0);
        this.splashContainer = splashContainer;
        this.splashProgress = splashProgress;
    }
}
