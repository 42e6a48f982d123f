/*
 * Coroutine body run when a category is picked in the explorer: it logs the click, resets the view
 * model's solution-tag selection to the category's tags, chooses the selected tag and rebuilds the
 * tag cell list. Selection state lives in the view model's LiveData fields and its
 * selectedSolutionTagIds list, which the tag-select job later reads when sorting. A pending tag id
 * set before this runs preselects that tag; it is consumed and reset here.
 */
package app.explore;

import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.ResultKt;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.collections.ListUtils;
import kotlin.coroutines.Continuation;
import app.list.DiffListManager;
import app.ui.AppViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import jalvitro.mobile.domain.attribution.AttributionKeys;
import jalvitro.mobile.domain.attribution.CommonEventProperty;
import jalvitro.mobile.domain.model.template.ExplorerSearchCategoryTemplate;
import jalvitro.mobile.domain.model.template.TextIconTemplate;
import jalvitro.mobile.ui.component.common.CommonIconTagCell;
import kotlinx.coroutines.CoroutineScope;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.NoSuchElementException;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ExplorerCategoryClickJob extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExploreViewModel viewModel;
    public final ExplorerSearchCategoryTemplate category;

    public ExplorerCategoryClickJob(ExploreViewModel exploreViewModel, ExplorerSearchCategoryTemplate explorerSearchCategoryTemplate, Continuation continuation2) {
        super(2, continuation2);
        this.viewModel = exploreViewModel;
        this.category = explorerSearchCategoryTemplate;
    }

    @Override
    public final Continuation create(Object object, Continuation continuation2) {
        return new ExplorerCategoryClickJob(this.viewModel, this.category, continuation2);
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // create binds a new instance to the caller's continuation; invokeSuspend then runs to the
        // end without suspending and returns Unit.
        return ((ExplorerCategoryClickJob) this.create((CoroutineScope) object, (Continuation) object2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object object) {
        CoroutineSingletons suspended = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if resumed with a failure result.
        ResultKt.throwOnFailure(object);
        AttributionKeys e = AttributionKeys.EXPLORER_TreatmentCategoryClick;
        ExplorerSearchCategoryTemplate explorerSearchCategoryTemplate = this.category;
        String string = explorerSearchCategoryTemplate.getTrouble().getValue();
        // Only the category's trouble value is sent; every other event property is left null.
        CommonEventProperty commonEventProperty = new CommonEventProperty(null, null, null, null, null, null, null, null, null, null, null, null, null, null, string, null, null, null, null);
        AppViewModel.logAttributionEvent$default(this.viewModel, e, commonEventProperty, null, false, false, 28);
        ExploreViewModel exploreViewModel = this.viewModel;
        // Clearing first stops ids from an earlier category from leaking into the ranking sort.
        exploreViewModel.selectedSolutionTagIds.clear();
        Iterable<TextIconTemplate> solutionTags = (Iterable) explorerSearchCategoryTemplate.getSolutionTags();
        int capacity = ListUtils.collectionSizeOrDefault(solutionTags);
        ArrayList added = new ArrayList<>(capacity);
        for (TextIconTemplate textIconTemplate : solutionTags) {
            ArrayList ids = exploreViewModel.selectedSolutionTagIds;
            long id = textIconTemplate.getId();
            // The boolean result of each add goes into added; the id list itself is the state that
            // matters.
            added.add(Boolean.valueOf(ids.add(new Long(id))));
        }
        // -1 means no tag is waiting to be preselected
        long pendingId = exploreViewModel.getPendingSolutionTagId();
        MutableLiveData selectedId = exploreViewModel.selectedSolutionTagId;
        MutableLiveData selectedTag = exploreViewModel.selectedSolutionTag;
        // Example: pending -1 selects id 0 and the all tag; pending 42 with tag ids [7, 42]
        // selects id 42, skips 7, matches 42 and resets pending to -1.
        if (pendingId == -1L) {
            selectedId.setValue(new Long(0L));
            selectedTag.setValue(exploreViewModel.getAllSolutionTag());
        } else {
            selectedId.setValue(new Long(pendingId));
            Iterator iterator = ((Iterable) explorerSearchCategoryTemplate.getSolutionTags()).iterator();
            Object match;
            do {
                if (!iterator.hasNext()) {
                    // Reached when no category tag has the pending id; the selected id was already
                    // set above, so it keeps the pending value.
                    throw new NoSuchElementException("Collection contains no element matching the predicate.");
                }
                match = iterator.next();
            } while (((TextIconTemplate) match).getId() != exploreViewModel.getPendingSolutionTagId());
            selectedTag.setValue(match);
            // Reset only after a match, so every read of the pending id inside the loop sees the
            // same value.
            exploreViewModel.setPendingSolutionTagId(-1L);
        }
        MutableLiveData selectedTroubleId = exploreViewModel.selectedTroubleId;
        long troubleId = explorerSearchCategoryTemplate.getTrouble().getId();
        selectedTroubleId.setValue(new Long(troubleId));
        DiffListManager cells = exploreViewModel.solutionTagCells;
        Iterable<TextIconTemplate> cellTags = (Iterable) explorerSearchCategoryTemplate.getSolutionTags();
        int cellCapacity = ListUtils.collectionSizeOrDefault(cellTags);
        ArrayList cellList = new ArrayList<>(cellCapacity);
        Iterator<TextIconTemplate> cellIterator = cellTags.iterator();
        LiveData selectedIdData;
        while (true) {
            boolean hasNext = cellIterator.hasNext();
            // Read before the break so it is assigned even when the category has no tags; the all
            // cell below needs it.
            selectedIdData = exploreViewModel.selectedSolutionTagId;
            if (!hasNext) {
                break;
            }
            TextIconTemplate textIconTemplate = cellIterator.next();
            ExploreMethodReference onClick = new ExploreMethodReference(1, exploreViewModel, ExploreViewModel.class, "onClickSolutionTag",
                    "onClickSolutionTag(Lgodticket/mobile/domain/model/template/TextIconTemplate;)V", 0, 2);
            // Every cell observes the same selected-id LiveData, so a change of selection reaches
            // all cells.
            cellList.add(new CommonIconTagCell(textIconTemplate, onClick, selectedIdData));
        }
        // Copied into a new list so the all cell can be inserted at the front.
        ArrayList allCells = new ArrayList(cellList);
        ExploreMethodReference allOnClick = new ExploreMethodReference(1, exploreViewModel, ExploreViewModel.class, "onClickSolutionTag",
                "onClickSolutionTag(Lgodticket/mobile/domain/model/template/TextIconTemplate;)V", 0, 3);
        // the "all" tag cell always comes first
        TextIconTemplate allTag = exploreViewModel.getAllSolutionTag();
        allCells.add(0, new CommonIconTagCell(allTag, allOnClick, selectedIdData));
        cells.submitList(allCells, null);
        TextIconTemplate current = (TextIconTemplate) selectedTag.getValue();
        if (current != null) {
            // Applies whichever tag ended up selected, the all tag or the pending match; skipped
            // when that LiveData holds null.
            ExploreViewModel.applySelectedTag(exploreViewModel, current);
        }
        return Unit.INSTANCE;
    }
}
