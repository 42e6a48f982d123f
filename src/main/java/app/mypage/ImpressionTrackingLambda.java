/*
 * Coroutine body that logs a scrap-event impression for each event cell in a range of list
 * positions. It takes the first section of the scrap view model, which must be a
 * VerticalRecyclerViewWithListStateContainer. It then walks every index of the range over that
 * container's current list. An attribution event is sent for each EventLargeVerticalCell whose
 * item has an impression property. Other cell types, and event cells with no item or no property,
 * are skipped without error.
 */
package app.mypage;

import app.ui.cell.EventLargeVerticalCell;
import kotlin.collections.IntIterator;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ImpressionProperty;
import jalvitro.mobile.domain.model.ui.event.EventContentModel;
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer;
import app.list.DiffListManager;
import kotlin.ranges.IntProgressionIterator;
import kotlin.ResultKt;
import app.ui.AppViewModel;

import java.util.Iterator;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

public final class ImpressionTrackingLambda extends SuspendLambda implements Function2<Object, Object, Object> {
    public final IntRange range;
    public final MyScrapViewModel viewModel;

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImpressionTrackingLambda(this.range, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImpressionTrackingLambda) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        ResultKt.throwOnFailure(obj);
        IntRange intRange = this.range;
        // A range with -1 at either end logs nothing. Example: 2..5 visits indices 2, 3, 4 and 5.
        if (intRange.getFirst() != -1 && intRange.getLast() != -1) {
            // Throws if the section list is empty or its first item is another type.
            DiffListManager recyclerViewState = ((VerticalRecyclerViewWithListStateContainer) this.viewModel.getSections().getItems().get(0)).getRecyclerViewState();
            Iterator it = intRange.iterator();
            while (((IntProgressionIterator) it).hasNext()) {
                int a = ((IntIterator) it).nextInt();
                EventLargeVerticalCell eventLargeVerticalCell = null;
                // Each index in the range must be valid for the current list, or get throws.
                Object obj2 = recyclerViewState.currentList().get(a);
                if (obj2 instanceof EventLargeVerticalCell) {
                    eventLargeVerticalCell = (EventLargeVerticalCell) obj2;
                }
                if (eventLargeVerticalCell != null) {
                    EventContentModel eventContentModel = eventLargeVerticalCell.getItem();
                    ImpressionProperty impressionProperty = eventContentModel != null ? eventContentModel.getImpressionProperty() : null;
                    if (impressionProperty != null) {
                        // Fires once per qualifying cell; a range holding three event cells that
                        // have properties logs three events.
                        AppViewModel.logAttributionEvent(this.viewModel, AttributionKeys.CPM_ScrapEventViewAtMyPage, impressionProperty, null, false, false, 20);
                    }
                }
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public ImpressionTrackingLambda(IntRange intRange, MyScrapViewModel myScrapViewModel, Continuation continuation) {
        super(2, continuation);
        this.range = intRange;
        this.viewModel = myScrapViewModel;
    }
}
