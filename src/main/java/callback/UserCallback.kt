package callback

import androidx.lifecycle.MediatorLiveData

/**
 * Source observer of a merged LiveData: kind 10 runs [handler] whenever one of the mediator's
 * sources changes and publishes its result on [mediator] (a handler that sets the mediator itself
 * returns Unit, which is not published).
 */
class UserCallback(
    private val kind: Int,
    private val mediator: MediatorLiveData<Any>,
    private val handler: () -> Any?,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (kind) {
            10 -> {
                val result = handler()
                if (result != Unit) mediator.value = result
            }
            else -> Unit
        }
    }
}
