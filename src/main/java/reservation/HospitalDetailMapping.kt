package reservation

import android.content.Context
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.MetasMap
import jalvitro.mobile.domain.model.PayloadHospitalMap
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.location.LocationModel

// What HospitalReservationLoadCoroutine hands the hospital mapper: the hospital details payload
// (HospitalDetailsUseCase gives it untyped) and the member's saved location for the distances.

/**
 * The member's saved location, as UserSession.getSavedLocation reads it ("current_location" in
 * the app's "YeoshinPref" preferences; the default coordinates when none is stored). The caller
 * names it getCountryCode.
 */
internal fun Context.getCountryCode(): LocationModel {
    val saved = getSharedPreferences("YeoshinPref", Context.MODE_PRIVATE).getString("current_location", "") ?: ""
    return Gson().fromJson(saved, LocationModel::class.java)
        ?: LocationModel(Constants.DEFAULT_LATITUDE, Constants.DEFAULT_LONGITUDE, false)
}

/** The hospitals of a hospital details payload (a [PayloadHospitalMap]). */
internal fun DataModelMapper.convert(payload: Any, locationModel: LocationModel, metasMap: MetasMap?): List<HospitalContent> =
    convert(payload as PayloadHospitalMap?, locationModel, metasMap)
