/*
 * Keeps per-tab flags and the current tab index for MainActivity. On creation it launches
 * TabSwitchObserverCoroutine in viewModelScope, which is cancelled when the ViewModel is cleared.
 */
package com.ralterix.videogallery.ui.activity

import android.util.SparseBooleanArray
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.ui.handlers.TabSwitchObserverCoroutine
import kotlinx.coroutines.launch

class TabSwitchInsertAdViewModel() : ViewModel() {

    val shownTabs = SparseBooleanArray(4)
    var tabIndex = 0

    init {
        viewModelScope.launch(block = TabSwitchObserverCoroutine(this))
    }
}
