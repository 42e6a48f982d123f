/*
 * Carries an id, a nickname and a report time kept as a String.
 */
package jalvitro.mobile.domain.model.my

data class BlockContentModel(
    val id: Long,
    val nickName: String,
    val reportAt: String
)
