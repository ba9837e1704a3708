/*
 * Has no members of its own; all behavior comes from BaseViewModel.
 */
package com.ralterix.videogallery.ui.fragment.play

import com.ralterix.videogallery.base.BaseViewModel

class IxdaTraViewModel: BaseViewModel() {
}
