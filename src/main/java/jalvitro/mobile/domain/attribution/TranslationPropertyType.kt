/*
 * Two translation states, each holding a capitalized string in value.
 */
package jalvitro.mobile.domain.attribution

import androidx.annotation.Keep

@Keep
enum class TranslationPropertyType(val value: String) {
    ORIGINAL("Original"),
    TRANSLATED("Translated")
}
