/*
 * Click handler that forwards each click to containerLayout through performClick, which runs that
 * view's own listener.
 */
package com.ralterix.videogallery.utils

import android.view.View
import com.ralterix.videogallery.databinding.DialogPrivacyBinding

internal class PrivacyDialogContainerClick(
    private val binding: DialogPrivacyBinding,
) : Function1<View, Unit> {
    override fun invoke(it: View) {
        binding.containerLayout.performClick()
    }
}
