package regionfilter

import androidx.annotation.StringRes

/** One-off events the region filter view model sends to its bottom sheet. */
sealed class UiEvent

/** The address setting was handled (or the user was sent to log in): the sheet is done. */
object AddressSettingSuccess : UiEvent()

/** Opens the user's address setting screen. */
object NavigateToAddressSetting : UiEvent()

/** Shows the message with the given string resource. */
data class EmptyMessage(@StringRes val messageRes: Int) : UiEvent()
