/*
 * Reports an impression for each near-event cell whose index lies in a given range of a cell list.
 * Each matching cell sends CPM_NearEventViewAtExplore with its item's impression property to the
 * ExploreViewModel. Cells of other types in the range produce nothing. The list, view model and
 * range are captured at construction and carried unchanged through create, and the body completes
 * without suspending.
 */
package app.explore;

import app.ui.cell.EventXLargeHorizontalCell;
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

public final class NearEventImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Indices into list, visited in ascending order; an empty range sends nothing, and an index
     * outside the list makes get throw.
     */
    public final IntRange range;
    public final List list;
    public final ExploreViewModel viewModel;

    public NearEventImpressionCoroutine(Continuation continuation, List list, ExploreViewModel exploreViewModel, IntRange intRange) {
        super(2, continuation);
        this.range = intRange;
        this.list = list;
        this.viewModel = exploreViewModel;
    }

    /** The block as RefreshLocationCardRange builds it, before it is started. */
    public NearEventImpressionCoroutine(List list, ExploreViewModel exploreViewModel, IntRange intRange) {
        // A null completion is passed here; create supplies the real continuation when the block
        // is started.
        this(null, list, exploreViewModel, intRange);
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new NearEventImpressionCoroutine(continuation, this.list, this.viewModel, this.range);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((NearEventImpressionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Iterator iterator = this.range.iterator();
        while (iterator.hasNext()) {
            // Indices come from the range, not from the list: a range of 3..5 reads items 3, 4 and
            // 5, whatever the list's size.
            Object cell = this.list.get(((IntIterator) iterator).nextInt());
            // only near-event cells are reported; other rows are skipped
            if (cell instanceof EventXLargeHorizontalCell) {
                this.viewModel.sendAttribution(AttributionKeys.CPM_NearEventViewAtExplore, ((EventXLargeHorizontalCell) cell).getItem().getImpressionProperty());
            }
        }
        return Unit.INSTANCE;
    }
}
