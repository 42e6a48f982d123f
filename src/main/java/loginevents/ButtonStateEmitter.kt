/*
 * Emits true on idFindEvents, then Unit on joinEvents, in that order.
 */
package loginevents

class ButtonStateEmitter(private val viewModel: SystemLogInViewModel) {
    suspend operator fun invoke() {
        viewModel.idFindEvents.emit(true)
        viewModel.joinEvents.emit(Unit)
    }

}
