/*
 * Emits one Unit on the result view model's events flow.
 */
package app.refund

class ViewModelEventEmitter(private val viewModel: RefundResultViewModel) {
    suspend operator fun invoke(){
        val sharedFlow = viewModel.events
        sharedFlow.emit(Unit)
    }
}
