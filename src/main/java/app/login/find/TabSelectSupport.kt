package app.login.find

import androidx.annotation.StringRes
import app.brisavel.BrisaVelViewModel
import hospital.ui.HospitalListViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties

/** One tab of IxviNixDescriptionFragment's pager (TabSelectListener kind 1 reads its title). */
data class DescriptionTab(@StringRes val titleRes: Int)

/**
 * The description screen's tabs in pager order, one per page of its controller: the titles the
 * fragment's TabConfigurationStrategy writes (position 0, then every other position).
 */
val HospitalListViewModel.tabs: List<DescriptionTab>
    get() = controller.items.indices.map {
        DescriptionTab(if (it == 0) R.string.ixvinix_description_tab_scrap_hospital else R.string.ixvinix_description_tab_analysis_skin)
    }

/** An attribution event with its property; [isOnce] logs it only once. */
fun HospitalListViewModel.sendAttribution(key: AttributionKeys, property: AttributionProperties?, isOnce: Boolean) =
    logAttributionEvent(key, property, null, true, isOnce)

/** An attribution event without properties (TabSelectListener kind 2). */
fun BrisaVelViewModel.sendEvent(key: AttributionKeys) = logAttributionEvent(key, null, null, true, false)
