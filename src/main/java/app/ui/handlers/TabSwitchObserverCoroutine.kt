package app.ui.handlers

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope


class TabSwitchObserverCoroutine(private val viewModel: TabSwitchInsertAdViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // This follows the whole process lifecycle, not a single activity. It suspends until
        // cancelled, and runs the collector each time the process is resumed.
        ProcessLifecycleOwner.get().repeatOnLifecycle(Lifecycle.State.RESUMED) {
            LifecycleStateCollector(viewModel)(Lifecycle.State.RESUMED)
        }
    }
}
