/*
 * Returns true only when the form's profileId is non-empty, differs from the template's, and the
 * form is not locked.
 */
package app.member.edit

import jalvitro.mobile.domain.model.template.MemberTemplate
import model.FormState

suspend fun ValidateMemberTemplateSuspend(
    template: MemberTemplate?,
    state: FormState,
    viewModel: MemberEditViewModel
): Boolean {
    // A null template counts as differing.
    if (!template?.profileId
            .equals(state.profileId)
        && state.profileId.isNotEmpty()) {
        if (!state.isLocked) return true
        else return false
    } else {
        return false
    }
}
