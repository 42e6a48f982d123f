package app.auth

import androidx.lifecycle.viewModelScope
import app.imagepicker.InputValidators
import jalvitro.mobile.domain.attribution.AccountProperty
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.template.TokenTemplate
import kotlinx.coroutines.launch

/**
 * Saves the provider and tokens, loads the member summary, then logs analytics. Only a failed
 * summary stops the flow early.
 */
internal suspend fun SocialLoginViewModel.postLoginCoroutine(
    provider: Constants.Provider,
    response: TokenTemplate,
    isNewMember: Boolean
) = with(this) {
    showLoading()

    sharedPrefsRepository.apply {
        // The raw edit runs before putStringPref, so the lowercase provider name is the value left
        // under "latest_login".
        savePrefs.edit().putString("latest_login", "").apply()
        putStringPref("latest_login", provider.name.lowercase())
        saveTokens(
            accessToken = response.accessToken,
            refreshToken = response.refreshToken
        )
    }

    // A failure here only leaves the configs null and does not stop the login.
    val notificationsConfigs = notificationsConfigsUseCase().getOrNull()?.configs

    // On failure the loading indicator is hidden and no events are logged, but the tokens saved
    // above stay stored.
    val summary = getSummaryUseCase().getOrElse {
        hideLoading()
        return@with
    }

    hideLoading()
    val member = summary.member
    val serviceSummary = summary.serviceSummary
    updateSignUpProfile(member, serviceSummary, notificationsConfigs, provider)

    viewModelScope.launch {
        val mermberID = member.id.toString()
        logLibrism("member_id:$mermberID")
    }

    // Registration events fire only for new members. The session start below fires for every
    // member who got a summary.
    if (isNewMember) {
        logAttributionEvent(
            AttributionKeys.JOIN_JoinComplete,
            AccountProperty(
                null,
                null,
                member.sex.name.uppercase(),
                null,
                // birth year: first four characters of the birthdate
                member.birthdate?.let { if (it.length > 4) it.substring(0, 4) else it },
                provider.name.uppercase()
            ),
            setUserProperty = true
        )

        logFacebookEvent(
            event = AttributionKeys.af_complete_registration,
            param = AccountProperty(
                member.id,
                InputValidators.calculateAge(member.birthdate),
                member.sex.name.uppercase(),
                member.birthdate,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                null,
                provider.name.uppercase()
            )
        )
    }

    logAttributionSessionStart(AttributionKeys.LOGIN_LoginComplete)
    // The logged-in member goes back to the main root, as the splash hands over to it. No evidence
    // beyond SystemLogInFragmentDirections.actionToHome of where a finished login lands. A new member's
    // sign-up goes on as signUpFlow sends it (the recommender step, which then leaves for the main root).
    if (!isNewMember) goHomeRoot()
}
