package model

/**
 * The member-edit form's account-id state as ValidateMemberTemplateSuspend reads it: the typed
 * profile id and whether the id field is locked against changes. No evidence beyond
 * ValidateMemberTemplateSuspend (MemberEditViewModel keeps the typed id in an app.form.FormState).
 */
data class FormState(
    val profileId: String = "",
    val isLocked: Boolean = false,
)
