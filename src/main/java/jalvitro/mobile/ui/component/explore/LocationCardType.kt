/*
 * Names the two kinds, HOME and EXPLORE, that location models carry.
 */
package jalvitro.mobile.ui.component.explore

import androidx.annotation.Keep

@Keep
enum class LocationCardType {
    HOME,
    EXPLORE
}
