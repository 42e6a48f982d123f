/*
 * Folds three reservation-detail button callbacks into one Function0 keyed by a call id. Each
 * branch launches a coroutine in the detail view model's scope, running a block from
 * ReservationJavaBlocks built for the stored content. Case 0 cancels, case 1 confirms, and any
 * other id sends a cancel request. Only the confirm branch also logs an attribution event. The
 * launches return at once, so invoke finishes before the work does.
 */
package reservation;

import java.util.List;

import androidx.lifecycle.ViewModelKt;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonReservationProperty;
import jalvitro.mobile.domain.model.reservation.ReservationContent;

import app.ui.AppViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ReservationConfirmAction implements Function0 {
    /**
     * 0 selects cancel, 1 selects confirm, and any other value selects the cancel request.
     */
    public final int $callId;
    public final ReservationContent content;
    public final ReservationDetailViewModel viewModel;

    public ReservationConfirmAction(ReservationDetailViewModel reservationDetailViewModel, ReservationContent reservationContent, int i) {
        this.$callId = i;
        this.viewModel = reservationDetailViewModel;
        this.content = reservationContent;
    }

    @Override
    public final Object invoke() {
        List ticketIds;
        switch (this.$callId) {
            case 0:
                ReservationDetailViewModel cancelViewModel = this.viewModel;
                // The coroutine belongs to the view model scope, so it is cancelled with the view
                // model. The empty context keeps the scope's own dispatcher, and default start
                // schedules it immediately.
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(cancelViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.cancelReservationBlock(cancelViewModel, this.content));
                break;
            case 1:
                ReservationDetailViewModel confirmViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(confirmViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.confirmReservationBlock(confirmViewModel, this.content));
                // The event carries the content's ticket ids and id when content is present and
                // nulls otherwise. It is logged right after the launch, not after the confirm
                // completes.
                AppViewModel.logAttributionEvent$default(confirmViewModel, AttributionKeys.RESERVATION_ConfirmButtonClick, new CommonReservationProperty(null, null, null, (content == null || (ticketIds = content.getTicketIds()) == null) ? null : ticketIds, content != null ? Long.valueOf(content.getId()) : null), null, false, false, 28);
                break;
            default:
                ReservationDetailViewModel cancelRequestViewModel = this.viewModel;
                kotlinx.coroutines.BuildersKt.launch(ViewModelKt.getViewModelScope(cancelRequestViewModel), kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, ReservationJavaBlocks.cancelRequestReservationBlock(cancelRequestViewModel, this.content));
                break;
        }
        return Unit.INSTANCE;
    }
}
