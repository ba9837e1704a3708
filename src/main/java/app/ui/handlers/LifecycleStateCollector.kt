package app.ui.handlers

import androidx.lifecycle.Lifecycle
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel

// Once the process is resumed, clears the per-tab flags and keeps an entry for the current tab
class LifecycleStateCollector(private val viewModel: TabSwitchInsertAdViewModel) : suspend (Lifecycle.State) -> Unit {
    override suspend fun invoke(state: Lifecycle.State) {
        // States below RESUMED are ignored, so the flags survive backgrounding until the app
        // resumes.
        if (state.isAtLeast(Lifecycle.State.RESUMED)) {
            val counterMap = viewModel.shownTabs
            counterMap.clear()
            val lastIndex = viewModel.tabIndex
            // A negative index means no tab is current, and the map stays empty.
            if (lastIndex >= 0) {
                counterMap.put(lastIndex, false)
            }
        }
    }
}
