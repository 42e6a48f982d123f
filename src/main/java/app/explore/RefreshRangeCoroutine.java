/*
 * Works out which slice of the explore list to refresh around the first visible position and
 * collects the items now on screen. It reads the list manager's current list once and derives a
 * refresh range from the visible range's first index. It passes that range to onRefreshRange, then
 * gathers every item whose index falls inside the visible range and hands that list to
 * onVisibleItems. The callbacks run in that order, and the body does not suspend.
 */
package app.explore;

import jalvitro.mobile.domain.constants.Constants;
import app.list.DiffListManager;
import app.logging.Logger2;
import app.pool2.PoolRegistry;

import java.util.ArrayList;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

public final class RefreshRangeCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

    /**
     * Its first index drives the refresh window; both its ends bound the visible-item filter.
     */
    public final IntRange visibleRange;

    public final DiffListManager listManager;

    public final ExploreViewModel viewModel;

    public final Function1 onRefreshRange;

    public final Function1 onVisibleItems;

    public RefreshRangeCoroutine(IntRange intRange, DiffListManager diffListManager, ExploreViewModel exploreViewModel, Function1 function1, Function1 function12, Continuation continuation) {
        super(2, continuation);
        this.visibleRange = intRange;
        this.listManager = diffListManager;
        this.viewModel = exploreViewModel;
        this.onRefreshRange = function1;
        this.onVisibleItems = function12;
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Continuation create(Object obj, Continuation continuation) {
        return new RefreshRangeCoroutine(this.visibleRange, this.listManager, this.viewModel, this.onRefreshRange, this.onVisibleItems, continuation);
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        return ((RefreshRangeCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override // kotlin.coroutines.jvm.internal.BaseContinuationImpl
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        IntRange visibleRange = this.visibleRange;
        int first = visibleRange.getFirst();
        DiffListManager diffListManager = this.listManager;
        List listCurrentList = diffListManager.currentList();
        this.viewModel.getClass();
        int size = listCurrentList.size();
        int lastIndex = size - 1;
        // window of four items before and five after the first visible one
        int start = first - 4;
        int index = 0;
        int clampedStart = start < 0 ? 0 : start;
        int end = first + 5;
        int clampedEnd = end > lastIndex ? lastIndex : end;
        IntProgression refreshRange;
        // Near the top the fixed EXPLORER_REFRESH_RANGE is used instead of a computed window. For
        // example, first 2 gives start -2, so this branch wins.
        if (start < 0) {
            refreshRange = Constants.INSTANCE.getEXPLORER_REFRESH_RANGE();
        } else if (end >= listCurrentList.size()) {
            // Near the end the range becomes the last ten indices. With 30 items and first 27, end
            // 32 is at least 30, so 20..29 is used.
            refreshRange = new IntRange(size - 10, lastIndex);
        } else {
            // Here both clamps leave the values unchanged. For example, first 10 in a 30-item list
            // gives 6..15.
            refreshRange = new IntRange(clampedStart, clampedEnd);
        }
        Logger2 logger2 = PoolRegistry.pool;
        diffListManager.currentList().size();
        int rangeFirst = refreshRange.getFirst();
        logger2.getClass();
        Logger2.d(new Object[0]);
        // The refresh callback fires before the visible items are collected.
        this.onRefreshRange.invoke(refreshRange);
        Iterable iterable = (Iterable) listCurrentList;
        ArrayList arrayList = new ArrayList();
        for (Object item : iterable) {
            int nextIndex = index + 1;
            // Stops the counter from wrapping past Integer.MAX_VALUE into negative indices by
            // throwing instead.
            if (index < 0) {
                CollectionsKt.throwIndexOverflow();
                throw null;
            }
            // Both ends are inclusive: visible range 3..5 keeps items 3, 4 and 5, and an empty
            // visible range keeps nothing.
            if (index <= visibleRange.getLast() && visibleRange.getFirst() <= index) {
                arrayList.add(item);
            }
            index = nextIndex;
        }
        // A new ArrayList is passed on, separate from the manager's list.
        this.onVisibleItems.invoke(arrayList);
        return Unit.INSTANCE;
    }
}
