/*
 * Pushes the current mutableCountry value to countryEvents, suspending until every collector has
 * received it.
 */
package app.member.profile

class EmitCountryAction(private val viewModel: ForeignUserInfoViewModel) {
    suspend operator fun invoke() {
        viewModel.countryEvents.emit(viewModel.mutableCountry.value)
    }
}
