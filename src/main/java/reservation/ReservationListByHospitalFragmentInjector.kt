package reservation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.android.components.FragmentComponent
import jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment

/**
 * Entry point of the fragment component for [ReservationListByHospitalFragment]: the fragment checks that its generated
 * component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent::class)
interface ReservationListByHospitalFragmentInjector {
    fun injectReservationListByHospitalFragment(fragment: ReservationListByHospitalFragment)
}
