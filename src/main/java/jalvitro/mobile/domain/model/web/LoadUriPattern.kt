/*
 * Describes a set of URI path patterns, each with a title resource and an optional id, along with
 * shared styling: colour, back icon and action buttons. Each pattern sorts itself into a category
 * by checking which substrings it contains. The companion builds an instance with no patterns from
 * app bar parameters.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.PatternType
import jalvitro.mobile.domain.model.enums.UriBackIcon
import jalvitro.mobile.domain.model.enums.UriColor

data class LoadUriPattern(
    val pathPatterns: List<PatternTitle>,
    val color: UriColor? = null,
    val backIcon: UriBackIcon? = null,
    val actionButtons: List<String>? = null,
    var matchPattern : PatternTitle? = null,
) {
    data class PatternTitle(
        val pathPattern: String,
        val titleRes: String,
        var pathId: Long?,
    ) {
        /**
         * Checks run top to bottom and the first hit wins, so "/hospitals/1/review" gives
         * HOSPITAL, not REVIEW.
         */
        fun patternType(): PatternType {
            return when {
                pathPattern.contains("event/mobile") -> {
                    PatternType.EVENT
                }

                pathPattern.contains("/hospitals/") -> {
                    PatternType.HOSPITAL
                }

                pathPattern.contains("/doctors/") -> {
                    PatternType.DOCTOR
                }

                pathPattern.contains("/tvs/") -> {
                    PatternType.TV
                }

                // Any of the four substrings gives PROMOTION, so "/posts/review" gives PROMOTION
                // because this check comes before the review check.
                listOf("/promotion", "/promotions", "/stickyPromotion", "/posts").any { pathPattern.contains(it) } -> {
                    PatternType.PROMOTION
                }

                pathPattern.contains("/review") -> {
                    PatternType.REVIEW
                }

                else -> {
                    PatternType.UNKNOWN
                }
            }
        }
    }

    companion object {
        /**
         * Copies only the styling fields; the pattern list is empty and matchPattern stays null.
         */
        fun appBarParamsToUriPattern(appbarParams: AppbarParams): LoadUriPattern {
            return LoadUriPattern(
                pathPatterns = listOf(),
                color = appbarParams.color,
                backIcon = appbarParams.backIcon,
                actionButtons = appbarParams.getActionButtons(),
            )
        }
    }

}
