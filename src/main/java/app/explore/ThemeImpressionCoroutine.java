/*
 * Sends one CPM_ThemeEventViewAtExplore attribution for each cell in a given index range of a
 * list, using the cell item's impression property. There is no type check, so every index in the
 * range must hold an EventMediumVerticalCellWithBorderCell. create carries the captured list, view
 * model and range into a new instance, and the body runs to completion without suspending.
 */
package app.explore;

import app.ui.cell.EventMediumVerticalCellWithBorderCell;
import jalvitro.mobile.domain.attribution.AttributionKeys;

import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

public final class ThemeImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Walked in ascending order; an empty range sends nothing, and an index outside the list
     * throws from get.
     */
    public final IntRange range;
    public final List list;
    public final ExploreViewModel viewModel;

    public ThemeImpressionCoroutine(Continuation continuation, List list, ExploreViewModel exploreViewModel, IntRange intRange) {
        super(2, continuation);
        this.range = intRange;
        this.list = list;
        this.viewModel = exploreViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ThemeImpressionCoroutine(continuation, this.list, this.viewModel, this.range);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ThemeImpressionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator iterator = this.range.iterator();
        while (iterator.hasNext()) {
            // A cell of another type throws ClassCastException and ends the loop early, so later
            // cells go unreported.
            EventMediumVerticalCellWithBorderCell cell = (EventMediumVerticalCellWithBorderCell) this.list.get(((IntIterator) iterator).nextInt());
            this.viewModel.sendAttribution(AttributionKeys.CPM_ThemeEventViewAtExplore, cell.getItem().getImpressionProperty());
        }
        return Unit.INSTANCE;
    }
}
