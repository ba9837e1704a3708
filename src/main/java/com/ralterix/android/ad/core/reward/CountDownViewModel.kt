/*
 * Holds a seconds counter that a background loop lowers by one each second while the started flag
 * is set, stopping at zero. Screens write the starting value into countDownState and read it back
 * through countDownFlow or remainingSeconds, and isCounting simply mirrors started.
 */
package com.ralterix.android.ad.core.reward

import androidx.annotation.RestrictTo
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@RestrictTo(RestrictTo.Scope.LIBRARY)
class CountDownViewModel: ViewModel() {
    val countDownState: MutableStateFlow<Int> =
        MutableStateFlow(0)
    /**
     * Shares countDownState while it is collected, stopping upstream five seconds after the last
     * collector leaves and never discarding the cached value.
     */
    val countDownFlow: StateFlow<Int> =
        countDownState.stateIn(
            viewModelScope,
            SharingStarted.WhileSubscribed(
                5000, Long.MAX_VALUE
            ),
            0
        )

    var started: Boolean = false

    /** The seconds left, as the close confirmation reads them. */
    val remainingSeconds: StateFlow<Int> get() = countDownState

    /** Whether the countdown runs; the close confirmation pauses it. */
    var isCounting: Boolean
        get() = started
        set(value) {
            started = value
        }

    init {
        viewModelScope.launch(Dispatchers.Default) {
            // Counts down once per second while started
            while (true) {
                delay(1000L)
                // The value check keeps the count from going below 0, and the whole loop ends when
                // viewModelScope is cancelled.
                if (started && countDownState.value > 0) {
                    countDownState.value = countDownState.value - 1
                }
            }
        }
    }
}
