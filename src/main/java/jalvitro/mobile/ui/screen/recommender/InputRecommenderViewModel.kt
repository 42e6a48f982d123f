/*
 * Drives an invite code entry step. On creation it collects the stored invite code into
 * inviteCodeFlow, and the user then either submits that code or skips it. onNextClick decides
 * which path to take: an empty code skips at once, while any other code opens a confirm dialog
 * whose two callbacks are submit and skip. Submitting raises isLoadingFlow around the recommend
 * request. Skipping shows a toast, records the intro property as "N" and calls the clear use case.
 */
package jalvitro.mobile.ui.screen.recommender

import androidx.lifecycle.viewModelScope
import app.dialog.TitleContents as ConfirmDialogModel
import app.dialog.EventBus as DialogEvents
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.UserProperty
import jalvitro.mobile.ui.component.common.HyperLinkItem
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import datastore.DataStoreUseCase as GetInviteCodeUseCase
import usecase.GetPointModelUseCase
import app.usecase.RecommendUseCase as RequestRecommendUseCase

class InputRecommenderViewModel(
    private val requestRecommendUseCase: RequestRecommendUseCase,
    private val getInviteCodeUseCase: GetInviteCodeUseCase,
    private val clearInviteCodeUseCase: GetPointModelUseCase
) : BaseViewModel() {

    private val _inviteCodeFlow = MutableStateFlow("")
    val inviteCodeFlow = _inviteCodeFlow.asStateFlow()

    private val _isLoadingFlow = MutableStateFlow(false)
    val isLoadingFlow = _isLoadingFlow.asStateFlow()

    val helpLink = HyperLinkItem(2132018959, 2132018379, 2131099649, 2132083003)

    init {
        // The collection lasts as long as viewModelScope, so each value the use case emits
        // replaces the code currently shown.
        viewModelScope.launch {
            getInviteCodeUseCase()
                .collect { inviteCode ->
                    _inviteCodeFlow.value = inviteCode
                }
        }
    }

    fun skipInviteCode() {
        showToastRes(2132018030)
        val userProps = UserProperty(introCheckedYn = "N")
        updateUserProperties(userProps)
        viewModelScope.launch {
            clearInviteCodeUseCase()
            // Loading is reset only after the clear call returns.
            _isLoadingFlow.value = false
        }
    }

    fun submitInviteCode() {
        // Only the code that is sent gets trimmed. The emptiness checks read the untrimmed value,
        // so a code of only spaces counts as entered there but is sent as an empty string.
        val recommendCode = _inviteCodeFlow.value.trim()
        viewModelScope.launch {
            _isLoadingFlow.value = true
            requestRecommendUseCase(recommendCode)
            _isLoadingFlow.value = false
        }

        // This check runs as soon as the coroutine is launched, not after the request finishes, so
        // the event is logged whatever the request's outcome.
        if (_inviteCodeFlow.value.isNotEmpty()) {
            trackAttributionEvent(AttributionKeys.JOIN_InvitePointClickDone)
        }
    }

    fun onNextClick() {
        if (_inviteCodeFlow.value.isEmpty()) {
            skipInviteCode()
        } else {
            // An entered code is pending, so ask before leaving the screen
            DialogEvents.dispatcher.show(
                ConfirmDialogModel(
                    2132017703,
                    2132017702,
                    2132017701,
                    2132017700,
                    { submitInviteCode() },
                    { skipInviteCode() }
                )
            )
        }

        // This reads the code as it is when the button is pressed, before the dialog receives any
        // answer.
        if (_inviteCodeFlow.value.isNotEmpty()) {
            trackAttributionEvent(AttributionKeys.JOIN_InvitePointClickSkip)
        }
    }
}
