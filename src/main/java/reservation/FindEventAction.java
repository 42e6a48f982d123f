/*
 * Function0 run when the find-event button on an empty list is pressed. It logs an attribution
 * event chosen by kind, then pushes a one-shot MOVE_ORDER event through the view model's tab
 * LiveData.
 */
package reservation;

import androidx.lifecycle.MutableLiveData;
import app.ui.AppViewModel;

import jalvitro.mobile.domain.attribution.AttributionKeys;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 빈 화면에서 이벤트 찾기를 눌렀을 때 로그를 남기고 탭 이동 이벤트를 보낸다.
 */
public final class FindEventAction implements Function0 {

    public final int kind;

    public final ReservationViewModel viewModel;

    public FindEventAction(final ReservationViewModel viewModel, final int kind) {
        this.viewModel = viewModel;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        final ReservationViewModel viewModel = this.viewModel;
        viewModel.getClass();
        final int kind = this.kind;

        // Kind 0 logs the ticket key, and every other kind, 1 included, logs the reservation key.
        if (kind == 0) {
            AppViewModel.logAttributionEvent(viewModel, AttributionKeys.TICKET_FindEventClickWhenEmpty, null, null, false, false, 22);
        } else {
            if (kind != 1) {
                AppViewModel.logAttributionEvent(viewModel, AttributionKeys.RESERVATION_FindEventClickWhenEmpty, null, null, false, false, 22);
            } else {
                AppViewModel.logAttributionEvent(viewModel, AttributionKeys.RESERVATION_FindEventClickWhenEmpty, null, null, false, false, 22);
            }
        }

        final ReservationSingleEvent event = new ReservationSingleEvent(ReservationSingleEventType.MOVE_ORDER, 0, 2131363129);

        final MutableLiveData tabEvent = viewModel.getMutableTabEvent();
        // Setting the event and then null delivers it to the current observers and clears it, so
        // later observers do not get it again. Observers must therefore accept null, and both
        // setValue calls must run on the main thread.
        tabEvent.setValue(event);
        tabEvent.setValue(null);

        return Unit.INSTANCE;
    }
}
