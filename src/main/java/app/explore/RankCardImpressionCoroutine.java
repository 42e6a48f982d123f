/*
 * Sends a ranking-event impression for every event cell currently visible inside a bounded set of
 * rank content cards. It chooses which cards to visit from the DEFAULT_RANK_CARD index range,
 * falling back to all card indices when that range overruns the list. For each card it reads the
 * current value of its visible-index StateFlow and looks those indices up in the card's event
 * list. Each visible cell yields one CPM_RankingEventViewAtExplore attribution with its item's
 * impression property, all in one pass without suspending.
 */
package app.explore;

import app.ui.cell.EventXLargeHorizontalCell;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.constants.Constants;
import jalvitro.mobile.ui.component.explore.RankContentCard;
import kotlinx.coroutines.flow.StateFlow;

import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.IntIterator;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ranges.IntRange;
import kotlinx.coroutines.CoroutineScope;

public final class RankCardImpressionCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    /**
     * Every visited element must be a RankContentCard, or the cast inside the loop throws.
     */
    public final List cards;
    public final ExploreViewModel viewModel;

    public RankCardImpressionCoroutine(List list, ExploreViewModel exploreViewModel, Continuation continuation) {
        super(2, continuation);
        this.cards = list;
        this.viewModel = exploreViewModel;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new RankCardImpressionCoroutine(this.cards, this.viewModel, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((RankCardImpressionCoroutine) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        Constants.EventIndexRange eventIndexRange = Constants.EventIndexRange.INSTANCE;
        // Only the end of the default range is checked. If it ends at 4 and just 3 cards exist
        // (last index 2), 4 > 2, so indices 0..2 are walked instead.
        int availableIndex = eventIndexRange.getDEFAULT_RANK_CARD().getLast();
        List cards = this.cards;
        // when the default range runs past the list, walk all card indices instead
        Iterator iterator = (availableIndex > cards.size() - 1 ? CollectionsKt.getIndices((Collection) cards) : eventIndexRange.getDEFAULT_RANK_CARD()).iterator();
        while (iterator.hasNext()) {
            RankContentCard card = (RankContentCard) this.cards.get(((IntIterator) iterator).nextInt());
            // The visible range is read once as a snapshot; later changes to the StateFlow do not
            // affect this loop.
            Iterator iterator2 = ((IntRange) ((StateFlow) card.getVisibleIndexRange()).getValue()).iterator();
            while (iterator2.hasNext()) {
                // Each visible index must exist in the card's current event list and hold an
                // EventXLargeHorizontalCell, otherwise get or the cast throws.
                EventXLargeHorizontalCell eventState = (EventXLargeHorizontalCell) card.getEventState().currentList().get(((IntIterator) iterator2).nextInt());
                this.viewModel.sendAttribution(AttributionKeys.CPM_RankingEventViewAtExplore, eventState.getItem().getImpressionProperty());
            }
        }
        return Unit.INSTANCE;
    }
}
