/*
 * Handles the all-regions switch. A logged-out user gets ItemEvent on the EventBus and an
 * AddressSettingSuccess ui event. For a logged-in user, a pressed change sets allSelectedState. It
 * then either offers the address setting when no regions are loaded, or selects or clears every
 * chip, emits a message and logs the toggle.
 */
package regionfilter

import jalvitro.mobile.R
import android.widget.CompoundButton
import app.dialog.EventBus
import app.dialog.ItemEvent
import app.ui.logAttributionEvent
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.ToggleStatusProperty
import jalvitro.mobile.domain.attribution.ToggleStatusType
import kotlinx.coroutines.flow.update

suspend fun RegionFilterViewModel.ToggleRegionSetting(me: CompoundButton, isChecked: Boolean) {
    val isLoggedIn = preferenceManager.isLoggedIn()
    if (!isLoggedIn) {
        EventBus.post(ItemEvent)
        uiEvents.value = AddressSettingSuccess
    }
    if (isLoggedIn) {
        // Changes made while the button is not pressed, such as ones set from code, are ignored.
        if (me.isPressed) {
            allSelectedState.update {
                isChecked
            }
            if (regionModels?.isEmpty() == true) {
                // Cancel shows the message and reverts allSelectedState to !isChecked; the return
                // leaves bottomSheetList unchanged either way.
                showTwoButtonDialog(
                    message = resourceManager.getString(R.string.cpv4_text_go_my_address),
                    confirm = resourceManager.getString(R.string.navigation_my_address_setting),
                    cancel = resourceManager.getString(R.string.common_text_close),
                    onConfirm = {
                        uiEvents.value = NavigateToAddressSetting
                    },
                    onCancel = {
                        uiEvents.value = EmptyMessage(if (isChecked) R.string.address_text_manage_region_updated else R.string.address_text_manage_region_cleared)
                        allSelectedState.update {
                            !isChecked
                        }
                    }
                )
                return
            }

            // Checking marks exactly the chips whose ids are in regionModels; unchecking deselects
            // all through an empty list.
            if (isChecked) {
                bottomSheetList.value = bottomSheetList.value?.let { models ->
                    RegionFilterViewModel.mergeSelections(models, regionModels)
                }
            } else {
                bottomSheetList.value = bottomSheetList.value?.let { models ->
                    RegionFilterViewModel.mergeSelections(models, emptyList())
                }
            }

            // Emitted after bottomSheetList is updated; the fragment collects messages only while
            // started.
            messageFlow.emit(context.getString(if (isChecked) R.string.address_text_manage_region_updated else R.string.address_text_manage_region_cleared))

            logAttributionEvent(
                attributionKey = AttributionKeys.SEARCH_RegionSettingToggleClick,
                commonEventProperty = ToggleStatusProperty(ToggleStatusType.toggleStatus(isChecked))
            )
        }
    }
}
