package app.compat

import app.ui.hospital.HospitalCardMapper
import binding.BindableItem
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent

/**
 * The hospital cards of a list page (HospitalListViewModel): one card per hospital, in order, drawn
 * with [layoutId]; scrap taps go to [requestHospitalScrap] and card taps to [onHospitalClick].
 * [isUserAuthenticated] is the login state the cards show their scrap button for.
 */
fun List<HospitalContent>.buildPromotionCards(
    isUserAuthenticated: Boolean,
    layoutId: Int,
    requestHospitalScrap: (HospitalContent) -> Unit,
    onHospitalClick: (HospitalContent) -> Unit,
): List<BindableItem> =
    HospitalCardMapper.toHospitalCards(this, isUserAuthenticated, null, layoutId, requestHospitalScrap, onHospitalClick)
