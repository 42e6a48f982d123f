package hospitalmap

import jalvitro.mobile.ui.screen.map.HospitalMapFragment

/**
 * Map events of [fragment]. No evidence beyond HospitalMapFragment (which only creates it) of
 * which events it carries; it holds the screen for them.
 */
class HospitalMapEventHandler(val fragment: HospitalMapFragment)
