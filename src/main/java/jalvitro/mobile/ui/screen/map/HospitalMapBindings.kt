package jalvitro.mobile.ui.screen.map

import app.ui.binding.ScreenDetailBinding

/** The hospital list under the map (fragment_hospital_map's list). */
internal val ScreenDetailBinding.rvCenter get() = recyclerView
