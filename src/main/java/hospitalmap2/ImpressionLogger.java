/*
 * Coroutine body that logs one CPM_EventViewAtMap attribution event for each position in a given
 * visible range of map event cells, using each cell's impression property. It runs without
 * suspending and returns Unit.
 */
package hospitalmap2;

import kotlin.collections.IntIterator;
import app.ui.AppViewModel;
import app.ui.cell.EventMediumVerticalCellWithBorderCell;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ImpressionProperty;

import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;

/**
 * 임프레션 로거 코루틴임.
 * 목적: 리스트 표시 구간의 ImpressionProperty를 순회하며 로깅.
 */
public final class ImpressionLogger extends kotlin.coroutines.jvm.internal.SuspendLambda implements Function2<Object, Object, Object> {
    public final List items;
    public final IntRange range;
    public final HospitalMapViewModel owner;

    public ImpressionLogger(IntRange intRange, List list, HospitalMapViewModel hospitalMapViewModel, Continuation continuation) {
        super(2, continuation);
        this.range = intRange;
        this.items = list;
        this.owner = hospitalMapViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new ImpressionLogger(this.range, this.items, this.owner, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each invoke makes a fresh copy bound to the same range, list and view model and runs it
        // straight away.
        return ((ImpressionLogger) create((kotlinx.coroutines.CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        kotlin.ResultKt.throwOnFailure(obj);
        IntRange intRange = this.range;
        // 표시 구간이 없으면(-1) 로깅하지 않음
        if (intRange.getFirst() != -1 && intRange.getLast() != -1) {
            Iterator it = intRange.iterator();
            while (((kotlin.ranges.IntProgressionIterator) it).hasNext()) {
                // Each item at a range index must be an EventMediumVerticalCellWithBorderCell, or
                // the cast fails. An index past the end of the list makes get throw.
                ImpressionProperty impressionProperty = ((EventMediumVerticalCellWithBorderCell) this.items.get(((IntIterator) it).nextInt())).getItem().getImpressionProperty();
                AppViewModel.logAttributionEvent$default(this.owner, AttributionKeys.CPM_EventViewAtMap, impressionProperty, null, false, false, 20);
            }
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
