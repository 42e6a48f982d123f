/*
 * Coroutine body run when a solution tag is tapped: it stamps a ranking request time, stores the
 * tag as the current selection, logs the click with the tag's id and value, and re-sorts the
 * ranking. It finishes in one pass without suspending.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.collections.CollectionUtils;
import kotlin.coroutines.Continuation;
import app.ui.AppViewModel;
import androidx.lifecycle.MutableLiveData;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonEventProperty;
import jalvitro.mobile.domain.model.enums.ExplorerType;
import jalvitro.mobile.domain.model.template.TextIconTemplate;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExplorerTagSelectJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExploreViewModel viewModel;
    public final TextIconTemplate tag;

    public ExplorerTagSelectJob(ExploreViewModel exploreViewModel, TextIconTemplate textIconTemplate, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = exploreViewModel;
        this.tag = textIconTemplate;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new ExplorerTagSelectJob(this.viewModel, this.tag, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        return ((ExplorerTagSelectJob)this.create((CoroutineScope)object, (Continuation)object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(result);
        ExplorerType type = ExplorerType.RANKING;
        ExploreViewModel viewModel = this.viewModel;
        // Recorded before the sort request at the end.
        viewModel.markRequestTime(type);
        MutableLiveData selectedId = viewModel.selectedSolutionTagId;
        TextIconTemplate tag = this.tag;
        long id = tag.getId();
        selectedId.setValue(new Long(id));
        viewModel.selectedSolutionTag.setValue(tag);
        AttributionKeys keys = AttributionKeys.EXPLORER_SolutionTagClick;
        long tagId = tag.getId();
        // The event takes single-element lists of the tag's id and value.
        List ids = CollectionUtils.singletonList(new Long(tagId));
        List values = CollectionUtils.singletonList(tag.getValue());
        CommonEventProperty property = new CommonEventProperty(null, null, null, null, null, null, null, null, null,
                values, ids, null, null, null, null, null, null, null, null);
        // Logged after the selection LiveData are updated and before the sort.
        AppViewModel.logAttributionEvent$default(this.viewModel, keys, property, null, false, false, 28);
        // id 0 is the "all" tag, which sorts by every tag of the category
        List sortIds = tag.getId() == 0L ? viewModel.selectedSolutionTagIds : CollectionUtils.singletonList(new Long(tag.getId()));
        // Example: tag id 5 sorts by [5]; tag id 0 passes the view model's selectedSolutionTagIds
        // list itself, as filled by the last category click.
        viewModel.updateRankingSort(sortIds);
        return Unit.INSTANCE;
    }
}
