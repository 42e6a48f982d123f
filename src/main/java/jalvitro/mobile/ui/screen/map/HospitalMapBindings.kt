package jalvitro.mobile.ui.screen.map

import app.ui.binding.ScreenDetailBinding

/** The hospital list under the map (fragment_hospital_map's list). */
internal val ScreenDetailBinding.rvCenter get() = recyclerView

/** The map screen's logger (AppLog.logger): a debug-level Logger2. */
internal val app.logging.Logger2.Companion.logger: app.logging.Logger2
    get() = app.logging.Logger2(android.util.Log.DEBUG)

/** The marker's draw order (managed hospitals above the others), as the overlay's z-index. */
val jalvitro.mobile.domain.model.ui.hospital.HospitalMapContent.markerPriority: Int
    get() = getMarkerPriority()
