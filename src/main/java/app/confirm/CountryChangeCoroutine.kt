/*
 * Switches the selected phone country: a Korean choice made while flag is false first logs an
 * attribution event and shows a one-button notice. In every non-null case the converted country is
 * then stored in phoneCountry and emitted as CountryUpdate.
 */
package app.confirm

import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.ui.members.CountryCodeModel
import kotlinx.coroutines.flow.update

suspend fun PhoneVerifyViewModel.changeCountry(next: CountryCodeModel?, flag: Boolean) {
    next ?: return
    if (next.isKoreaCountry() && !flag) {
        trackAttributionEvent(AttributionKeys.MY_ChangeOverseaInfoPopupClick)
        showOneButtonDialog(
            message = resourceManager.getString(R.string.my_alert_oversea_content),
            confirm = resourceManager.getString(R.string.ok)
        )
    }
    val converted = phoneNumberCountryManager.toPhoneCountry(next)
    phoneCountry.update { converted }
    events.emit(CountryUpdate(converted))
}
