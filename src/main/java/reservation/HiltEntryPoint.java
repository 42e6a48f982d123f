package reservation;

import dagger.hilt.EntryPoint;
import dagger.hilt.InstallIn;
import dagger.hilt.android.components.FragmentComponent;
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

/**
 * Entry point of the fragment component for {@link ReservationMobileFragment}: the fragment base checks that its
 * generated component implements this interface when it is first attached.
 */
@EntryPoint
@InstallIn(FragmentComponent.class)
public interface HiltEntryPoint {
    void injectReservationMobileFragment(ReservationMobileFragment fragment);
}
