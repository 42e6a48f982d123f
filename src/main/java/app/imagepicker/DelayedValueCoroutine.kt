/*
 * Waits delayMs, then copies whatever value source holds at that moment into target.
 */
package app.imagepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import kotlinx.coroutines.delay

suspend fun <T> delayedValueCoroutine(delayMs: Long, target: MediatorLiveData<T>, source: LiveData<T>) {
    delay(delayMs)
    target.value = source.value
}
