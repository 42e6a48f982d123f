/*
 * Maps a chosen sign-up provider to an event on the view model. SYSTEM logs an attribution event
 * and signals munjadaEvent. Every other provider is looked up by name in MemberProviderType and
 * sent on signUpEvent.
 */
package app.login2

import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.SnsTypeProperty
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.enums.MemberProviderType

suspend fun selectProvider(
    provider: Constants.Provider,
    viewModel: LoginViewModel
) {
    when (provider) {
        Constants.Provider.SYSTEM -> {
            // Calling uppercase on an already uppercase literal returns it unchanged.
            viewModel.logAttributionEvent(AttributionKeys.JOIN_JoinClick, SnsTypeProperty("ID_SIGNUP".uppercase()))
            viewModel.munjadaEvent.emit(Unit)
        }
        else -> {
            val name = provider.name
            // The lookup matches enum constant names exactly, so a provider with no
            // MemberProviderType of the same name emits nothing.
            val enumEntry = MemberProviderType.entries
                .firstOrNull { it.name == name }
            if (enumEntry != null) {
                viewModel.signUpEvent.emit(enumEntry)
            }
        }
    }
}
