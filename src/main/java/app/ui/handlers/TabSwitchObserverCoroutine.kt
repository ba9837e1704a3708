/*
 * Turns process lifecycle events into a StateFlow and hands each distinct state to
 * LifecycleStateCollector, so the tab flags reset each time the process resumes.
 */
package app.ui.handlers

import androidx.lifecycle.ProcessLifecycleOwner
import com.ralterix.videogallery.ui.activity.TabSwitchInsertAdViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.MutableStateFlow
import androidx.lifecycle.LifecycleEventObserver

class TabSwitchObserverCoroutine(private val viewModel: TabSwitchInsertAdViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        val lifecycle = ProcessLifecycleOwner.get().lifecycle
        val stateFlow = MutableStateFlow(lifecycle.currentState)
        val observer = LifecycleEventObserver { _, _ -> stateFlow.value = lifecycle.currentState }
        lifecycle.addObserver(observer)
        try {
            // Collecting a StateFlow never completes, so this returns only when the caller's scope
            // is cancelled, and finally then detaches the observer.
            stateFlow.collectLatest(LifecycleStateCollector(viewModel))
        } finally {
            lifecycle.removeObserver(observer)
        }
    }
}
