package app.member.edit

import jalvitro.mobile.R
import app.ui.AppViewModel
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.network.members.Profiles

/**
 * Sends the edited profile. On success writes the new member, shows the
 * success snackbar and emits Unit on the navigation channel.
 *
 * On failure shows a 1-button dialog with `e.message`.
 */
internal suspend fun MemberEditViewModel.loadMemberCoroutine(request: Profiles.RQ) {
    requestPatchProfilesUseCase.patchProfiles(request)
        .onSuccess { rs ->
            setMember((rs as Profiles.RS).payload.member)
            showSnackbarResource(R.string.msg_success_complete_edit_info)
            // MutableSharedFlow() has no replay, so emit waits for current collectors, and the
            // value is lost if there are none.
            navigationEvents.emit(Unit)
        }.onFailure { e ->
            showOneButtonDialog(message = e.message)
        }
}
