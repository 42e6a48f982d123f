/*
 * Sends a fixed Int on showIconEvents, which has no replay, so nothing receives it if no one is
 * collecting.
 */
package app.signup

class EmitIconLambda(
    private val viewModel: SignUpViewModel
) {

    suspend operator fun invoke() {
        viewModel.showIconEvents.emit(2131361916)
    }

}
