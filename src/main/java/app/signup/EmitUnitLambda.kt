/*
 * Signals continueEvents with Unit, which carries no data, and the signal is lost if nothing is
 * collecting.
 */
package app.signup

class EmitUnitLambda(
    private val viewModel: SignUpViewModel
) {

    suspend operator fun invoke() {
        viewModel.continueEvents.emit(Unit)
    }

}
