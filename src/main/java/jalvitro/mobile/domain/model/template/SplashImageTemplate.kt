/*
 * Immutable value for one splash image; equality compares all five fields.
 */
package jalvitro.mobile.domain.model.template

data class SplashImageTemplate(
    val id: Long,
    val type: String,
    val image: String,
    val direction: String,
    val accessible: Boolean
)
