/*
 * Carries an id, a nickname and a report-time string as one value.
 */
package jalvitro.mobile.domain.model.ui.my

data class BlockContentModel(
    val id: Long,
    val nickName: String,
    val reportAt: String,
)
