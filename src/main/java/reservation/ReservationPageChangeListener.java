/*
 * ViewPager2 callback that runs on each page selection. It updates that page's state container
 * with the current login state, then loads the tab's data and marks the tab selected through the
 * fragment's view model.
 */
package reservation;

import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.domain.model.enums.LoginStateType;
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer;
import jalvitro.mobile.ui.screen.reservation.ReservationFragment;

public final class ReservationPageChangeListener extends ViewPager2.OnPageChangeCallback {
    public final ReservationFragment $this_with;

    public ReservationPageChangeListener(ReservationFragment reservationFragment) {
        this.$this_with = reservationFragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);
        // Negative positions return early; any other position is used directly as an index into
        // the content state items.
        if (position < 0) {
            return;
        }
        ReservationFragment reservationFragment = this.$this_with;
        ReservationViewModel navigator = reservationFragment.getNavigator();
        // LOGIN if the login-required state holds an access token, NOT_LOGINED otherwise.
        LoginStateType type = navigator.createLoginRequiredState().getHasAccessToken() ? LoginStateType.LOGIN : LoginStateType.NOT_LOGINED;
        ((VerticalRecyclerViewReservationStateContainer) navigator.getContentStates().getItems().get(position)).updateLoginState(type);
        // The tab data load is requested, with null as its second argument, before the selection
        // is updated.
        reservationFragment.getNavigator().loadTabData(position, null);
        reservationFragment.getNavigator().updateTabSelection(position);
    }
}
