/*
 * Base view model offering launch, a callback-style helper over viewModelScope.
 */
package com.welveno.base.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * View model of the screens; R names the repository type a view model works with.
 */
open class BaseViewModel<R> : ViewModel() {

    /**
     * Runs [block] off the main thread, then hands its result to [success] on the main thread. A
     * throw from [block] goes to [err] instead. Both are dropped once the view model is cleared.
     */
    fun <T> launch(block: suspend CoroutineScope.() -> T, success: (T) -> Unit, err: (Throwable) -> Unit = {}) {
        viewModelScope.launch {
            val result = try {
                // The work runs on the IO dispatcher, while the outer coroutine, and so success
                // and err, runs on viewModelScope's main dispatcher.
                withContext(Dispatchers.IO, block)
            } catch (e: CancellationException) {
                // Rethrown so that clearing the view model stops the coroutine instead of reaching
                // err.
                throw e
            } catch (e: Throwable) {
                err(e)
                return@launch
            }
            success(result)
        }
    }
}
