package app.member.edit

import jalvitro.mobile.domain.model.template.MemberTemplate

/**
 * Keeps the member the server returned after an edit: it becomes the stored login profile and the
 * template the form compares against.
 */
internal fun MemberEditViewModel.setMember(member: MemberTemplate) {
    preferenceManager.saveLoginProfile(member)
    memberTemplateState.value = member
}
