/*
 * Pairs an optional string resource id with a formatted string that defaults to empty.
 */
package jalvitro.mobile.domain.model.ui.resources

data class FormatResources(
    val stringResourceId: Int?,
    val formattedString: String = "",
)
