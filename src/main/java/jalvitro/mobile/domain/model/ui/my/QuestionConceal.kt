/*
 * Marks an entry invalid when its verbose text is null or empty.
 */
package jalvitro.mobile.domain.model.ui.my

data class QuestionConceal(
    val id: Long,
    val verbose: String?,
) {
    val isInvalid: Boolean
        inline get() = verbose.isNullOrEmpty()
}
