/*
 * Builds a sign-up request from the view model and emits it on navigationChannel.
 */
package app.signup

class EmitLoadedValueLambda(
    private val viewModel: SignUpInfoViewModel
) {

    suspend operator fun invoke() {
        viewModel.navigationChannel.emit(viewModel.buildSignUpRequest())
    }

}
