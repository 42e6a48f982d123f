/*
 * Debounces an InputModel LiveData. Each change in data cancels the pending job and launches a new
 * delayed copy from source into liveData, so only the last change within delayMs gets published.
 */
package app.imagepicker

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import jalvitro.mobile.model.component.InputModel
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

class InputChangeHandler(val lastInput: Ref.ObjectRef<Any?>, val jobRef: Ref.ObjectRef<Job?>, val scope: CoroutineScope, val delayMs:Long, val liveData: MediatorLiveData<InputModel>, val source: LiveData<InputModel>) : (InputModel) -> Unit {

    // Restarts the delayed copy whenever the input data changes.
    override fun invoke(model: InputModel) {
        // Only data is compared, so models whose data is equal to the previous one start no new
        // job and leave the pending copy running.
        if (lastInput.element != model.data) {
            lastInput.element = model.data
            jobRef.element?.cancel()
            jobRef.element = scope.launch {
                delayedValueCoroutine(delayMs, liveData, source)
            }
        }
    }
}
