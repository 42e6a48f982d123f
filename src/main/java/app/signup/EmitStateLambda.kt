package app.signup

class EmitStateLambda(
    private val viewModel: SignUpInfoViewModel
) {

    /**
     * Sends the country code value current at call time, not any later one.
     */
    suspend operator fun invoke() {
        viewModel.eventChannel.emit(
            viewModel.countryCode.value ?: return // nothing is sent while no country is chosen (as ViewModelClickListener kind 5)
        )
    }

}
