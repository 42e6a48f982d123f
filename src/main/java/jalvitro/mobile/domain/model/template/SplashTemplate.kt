/*
 * Immutable splash setup whose two image layers are nullable, so either may be absent.
 */
package jalvitro.mobile.domain.model.template

data class SplashTemplate(
    val backgroundImage: SplashImageTemplate?,
    val foregroundImage: SplashImageTemplate?,
    val image: String,
    val durationInMillisecond: Long,
    val skippable: Boolean
)
