package app.signup

import jalvitro.mobile.R

class EmitIconLambda(
    private val viewModel: SignUpViewModel
) {

    /**
     * With no collector subscribed, the emitted value is dropped, since no replay is kept.
     */
    suspend operator fun invoke() {
        viewModel.showIconEvents.emit(R.id.action_emit_icon)
    }

}
