/*
 * Handles taps on the home-country dialog's two buttons. Action 0 logs the popup click with "N"
 * and dismisses the dialog; any other action logs "Y" and saves the country held in the view
 * model's homeCountry from within the view model's scope. A failed save shows a one-button dialog
 * and stops. A successful save sets saveInProgress, shows a snackbar and emits on
 * saveResultEvents.
 */
package app.country.ui

import analysis.error.AuthError2
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.HomeCountrySettingProperty
import jalvitro.mobile.domain.model.network.members.HomeCountryCode

import android.view.View

import androidx.lifecycle.viewModelScope

import kotlinx.coroutines.launch

class CountryDialogClickListener(
    private val fragment: CountrySelectDialogFragment,
    private val action: Int  // 0 = cancel, 1 = confirm
) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only 0 means cancel; every other value, not just 1, takes the confirm path.
        when (action) {
            0 -> handleCancel()
            else -> handleConfirm()
        }
    }

    private fun handleCancel() {
        val vm = fragment.getViewModel()
        val property = HomeCountrySettingProperty("N", vm.homeCountryCode)
        vm.logAttributionEvent(AttributionKeys.MY_HomeCountrySelectPopupClick, property)
        fragment.dismiss()
    }

    private fun handleConfirm() {
        val vm = fragment.getViewModel()
        val property = HomeCountrySettingProperty("Y", vm.homeCountryCode)
        vm.logAttributionEvent(AttributionKeys.MY_HomeCountrySelectPopupClick, property)

        vm.viewModelScope.launch {
            val currentCountry = vm.homeCountry.value
            // When homeCountry holds null, the request carries a null code.
            val request = HomeCountryCode.RQ(currentCountry?.countryCode)
            val result = vm.saveHomeCountryUseCase(request)

            result.exceptionOrNull()?.let { error ->
                val errorMessage = (error as? AuthError2)?.message
                    ?: vm.ctx.getString(R.string.member_registration_domestic_id)
                vm.showOneButtonDialog(message = errorMessage)
                // Leaving the coroutine here keeps the success steps from running after a failed
                // save.
                return@launch
            }

            vm.saveInProgress.value = true
            vm.showSnackbarResource(R.string.space_posting_location_changed)
            vm.saveResultEvents.emit(Unit)
        }
    }
}
