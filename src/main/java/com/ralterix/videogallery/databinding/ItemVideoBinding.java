/*
 * Satisfies the ViewBinding interface without any view fields, returning null from getRoot.
 */
package com.ralterix.videogallery.databinding;

import android.view.View;

import androidx.viewbinding.ViewBinding;

public final class ItemVideoBinding implements ViewBinding {


    @Override
    public final View getRoot() {
        return null;
    }
}
