/*
 * Logs impression events for event-result cells in the search view model's current list, over a
 * given inclusive index range or, when none is given, over the first items. It runs as a coroutine
 * body that never suspends. Each index in the range is read from the list, and only items that are
 * EventLargeVerticalCell produce an event, carrying that cell's impression property. create stores
 * the received scope object on the new instance.
 */
package app.search2;

import app.collections.ListUtils;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.CoroutineScope;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;

import binding.BindableItem;

import kotlin.ResultKt;

import app.ui.AppViewModel;

import app.ui.cell.EventLargeVerticalCell;

import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.ImpressionProperty;

import java.util.Collection;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntProgression;
import kotlin.ranges.IntRange;

public final class ImpressionLogCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Filled in by create with the scope argument; it is not final because it is set after
     * construction.
     */
    public Object scope;
    public final SearchViewModel fragment;
    public final IntRange range;

    public ImpressionLogCoroutine(SearchViewModel searchFragment, IntRange intRange, Continuation continuation) {
        super(2, continuation);
        this.fragment = searchFragment;
        this.range = intRange;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        ImpressionLogCoroutine impressionLogCoroutine = new ImpressionLogCoroutine(this.fragment, this.range, completion);
        impressionLogCoroutine.scope = obj;
        return impressionLogCoroutine;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((ImpressionLogCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        SearchViewModel searchFragment = this.fragment;
        // An empty list logs nothing, even when an explicit range was passed.
        if (!((Collection) searchFragment.eventRecyclerState().currentList()).isEmpty()) {
            IntProgression intRange = this.range;
            if (intRange == null) {
                // Defaults to the first (up to) five items; the range is inclusive.
                intRange = new IntRange(0, ListUtils.take((Iterable) searchFragment.eventRecyclerState().currentList(), 5).size() - 1);
            }
            // For example, with eight items and no range, take gives five, so the range is 0..4;
            // with three items it is 0..2.
            int first = intRange.getFirst();
            int last = intRange.getLast();
            // A reversed or empty range, with first greater than last, logs nothing.
            if (first <= last) {
                while (true) {
                    // An explicit range must lie inside the current list; an index past its end
                    // makes get throw.
                    BindableItem bindableItem = (BindableItem) searchFragment.eventRecyclerState().currentList().get(first);
                    // Headers and other cell types in the range are skipped without being logged.
                    if (bindableItem instanceof EventLargeVerticalCell) {
                        AttributionKeys attributionKey = AttributionKeys.CPM_SearchResultMainView;
                        ImpressionProperty impressionProperty = ((EventLargeVerticalCell) bindableItem).getContent().getImpressionProperty();
                        AppViewModel.logAttributionEvent(searchFragment, attributionKey, impressionProperty, null, false, false, 20);
                    }
                    // The range is inclusive, and the break comes before the increment, so the
                    // last index is processed exactly once.
                    if (first == last) {
                        break;
                    }
                    first++;
                }
            }
        }
        return Unit.INSTANCE;
    }
}
