/*
 * Three report targets: review, question and replies, with no pinned JSON names.
 */
package jalvitro.mobile.domain.model.enums

enum class ReportType {
    REVIEW,
    QUESTION,
    REPLIES
}
