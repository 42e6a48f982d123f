/*
 * ViewPager2 callback that sets the navigator's title resource to match the selected page.
 */
package reservation;

import androidx.viewpager2.widget.ViewPager2;

import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment;

public final class PageChangeListener extends ViewPager2.OnPageChangeCallback {

    private static final int PAGE_LOGIN_INDEX = 0;
    private static final int PAGE_SIGNUP_INDEX = 1;

    public final ReservationMobileFragment fragment;

    public PageChangeListener(ReservationMobileFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onPageSelected(int position) {
        super.onPageSelected(position);

        // Page 0 picks its title by whether the selected schedule carries a reservation id, and a
        // null schedule or a null id counts as none. Page 1 has one fixed title, and any other
        // position leaves the title unchanged.
        switch (position) {
            case PAGE_LOGIN_INDEX:
                ReservationInputViewModel navigator = fragment.getNavigator();
                ReservationRequestUiState value = navigator.getSelectedSchedule().getValue();
                if (value != null && value.getReservationId() != null) {
                    navigator.setTitleRes(2132017189);
                } else {
                    navigator.setTitleRes(2132017210);
                }
                break;
            case PAGE_SIGNUP_INDEX:
                ReservationInputViewModel navigator2 = fragment.getNavigator();
                navigator2.setTitleRes(2132018690);
                break;
        }
    }
}
