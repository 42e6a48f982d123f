/*
 * Wraps a dial action as a Function0 over a fragment and a reservation content. invoke reads the
 * content's hospitalCallmix value and hands it to the fragment's dialPhone. Case 0 and the default
 * branch do the same thing, so the action id does not change the outcome.
 */
package reservation;

import jalvitro.mobile.domain.model.reservation.ReservationContent;
import jalvitro.mobile.ui.screen.reservation.ReservationFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class HospitalCallmixAction implements Function0 {
    public final int actionId;
    public final ReservationContent content;
    public final ReservationFragment fragment;

    public HospitalCallmixAction(ReservationFragment reservationFragment, ReservationContent reservationContent, int i) {
        this.actionId = i;
        this.fragment = reservationFragment;
        this.content = reservationContent;
    }

    @Override
    public final Object invoke() {
        switch (this.actionId) {
            case 0:
                // Reading the static $stable field has no effect on the dial that follows.
                int stable = ReservationFragment.$stable;
                ReservationFragment reservationFragment = this.fragment;
                String hospitalCallmix = this.content.getHospitalCallmix();
                // A null value becomes an empty string, so dialPhone always receives a non-null
                // argument.
                if (hospitalCallmix == null) {
                    hospitalCallmix = "";
                }
                reservationFragment.dialPhone(hospitalCallmix);
                break;
            // Every id other than 0 reaches this branch, which repeats case 0 step for step.
            default:
                int stableDefault = ReservationFragment.$stable;
                ReservationFragment defaultFragment = this.fragment;
                String defaultCallmix = this.content.getHospitalCallmix();
                if (defaultCallmix == null) {
                    defaultCallmix = "";
                }
                defaultFragment.dialPhone(defaultCallmix);
                break;
        }
        return Unit.INSTANCE;
    }
}
