/*
 * Maps a Boolean to an ON or OFF enum value, with true giving ON.
 */
package jalvitro.mobile.domain.attribution

import androidx.annotation.Keep

@Keep
enum class ToggleStatusType {
    ON,
    OFF;

    companion object {
        fun toggleStatus(status: Boolean): ToggleStatusType = if (status) ON else OFF
    }
}
