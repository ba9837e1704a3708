/*
 * Base view model that runs a suspending block and sends either its result to onSuccess or its
 * exception to onError, with only one of the two called per run.
 */
package com.ralterix.videogallery.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

open class BaseViewModel : ViewModel() {
    companion object {
        /**
         * onError catches every Throwable thrown by block, including cancellation, and onSuccess
         * is then skipped. An exception thrown inside onSuccess itself is not caught here.
         */
        fun <T> launch(
            scope: CoroutineScope,
            block: suspend () -> T,
            onSuccess: suspend (T) -> Unit,
            onError: suspend (Throwable) -> Unit
        ): Job {
            return scope.launch {
                val result = try {
                    block()
                } catch (throwable: Throwable) {
                    onError(throwable)
                    return@launch
                }
                onSuccess(result)
            }
        }
    }

    /**
     * Runs in viewModelScope, so the work is cancelled when the view model is cleared; no Job is
     * returned.
     */
    fun <T> launchInViewModelScope(
        block: suspend () -> T,
        onSuccess: suspend (T) -> Unit,
        onError: suspend (Throwable) -> Unit
    ) {
        launch(viewModelScope, block, onSuccess, onError)
    }
}
