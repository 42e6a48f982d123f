/*
 * Backs the skin log list. The sort and filter selections each live in a state flow, and every
 * change to paging, sort or filter yields a query that SkinLogsLoader turns into a result for
 * SkinLogsCollector. Sort and filter events emitted by the UI are paired with the current
 * selection by SelectionTransform and shared as sortState and filterState. list maps each IxviNix
 * to an item carrying its own image carousel and a reference to onCarouselClick.
 */
package jalvitro.mobile.ui.screen.ixvinix.list

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import callbacks.OneArgReference

import common.ArrayCombineFlow

import dagger.hilt.android.lifecycle.HiltViewModel

import app.home.cards.ItemDiffCallback

import flow.FlowSource
import flow.PairCombineFlow
import kotlinx.coroutines.flow.SharingStartedKt
import flow.StateFlowFactory
import flow.TransformedFlow

import flowmap.SignUpProviderFlow

import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.resources.FormatResources
import jalvitro.mobile.domain.model.ixvinix.IxviNix
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.FilterTagCell
import jalvitro.mobile.ui.screen.base.BaseViewModel

import javax.inject.Inject

import listfactory.ListControllers

import listing.ListController

import navigation.BackEventCallback

import resource.ResourceManager

import savedstate.SavedStateInitializer

import skinloglist.QueryCombiner
import app.lorvora.IxviNixImageItem
import skinloglist.IxviNixItem
import skinloglist.SkinLogsCollector
import skinloglist.SkinLogsLoader

import transform.SelectionTransform

import usecase.GetSkinLogFilterUseCase
import usecase.GetSkinLogSortUseCase
import usecase.GetSkinLogsUseCase

@HiltViewModel
class IxviNixListViewModel @Inject constructor(
    savedStateHandle: SavedStateHandle,
    getIxviNixSortUseCase: GetSkinLogSortUseCase,
    getIxviNixFilterUseCase: GetSkinLogFilterUseCase,
    private val getSkinLogsUseCase: GetSkinLogsUseCase,
    resourceManager: ResourceManager
) : BaseViewModel() {
    /**
     * Still null when pageableState below copies it, so that flow starts at null; assigning this
     * var later does not change the flow.
     */
    var pageable: PageableTemplate? = null

    val titleBar =
        TitleBarModel().apply {
            setTitle(resourceManager.getString(2132018794))
            setBack(true)
            setOnBackEvent(BackEventCallback(18, this@IxviNixListViewModel))
        }

    /**
     * The initializer runs only on first access to the lazy value, not at construction.
     */
    private val lazyStateHolder = lazy(SavedStateInitializer(4, savedStateHandle, this))

    // Sort options; the latest-first entry starts selected.
    private val sortItems = listOf(SortType.LATEST, SortType.OLDEST).mapIndexed { index, type ->
        ListBottomSheetItem(
            id = index.toLong(),
            title = type.stringResId,
            isSelected = type == SortType.LATEST,
            type = type
        )
    }

    /**
     * Three image types, each with a label resource; the list index is passed to each cell, so
     * FRAY gets 0, UV 1 and PORTRAIT 2.
     */
    private val filterItems = listOf(
        Pair(FrayTemplates.FRayImageType.FRAY, 2132018780),
        Pair(FrayTemplates.FRayImageType.UV, 2132018783),
        Pair(FrayTemplates.FRayImageType.PORTRAIT, 2132018781)
    ).mapIndexed { index, item ->
        FilterTagCell(
            100L,
            index,
            FormatResources(item.second),
            false,
            type = item.first
        )
    }

    /**
     * Holds every sort item with its isSelected flag, not only the selected one; at start LATEST
     * is true and OLDEST false.
     */
    private val selectedSort = StateFlowFactory.mutableStateFlow(sortItems.toList())

    /**
     * Holds only the cells whose checked flag is set.
     */
    private val selectedFilters = StateFlowFactory.mutableStateFlow(filterItems.filter {
        it.checked
    })

    private val pageableState = StateFlowFactory.mutableStateFlow(pageable)

    private val listBuilder = ListController(ItemDiffCallback()).apply {
        submit(emptyList<Any>(), null)
    }

    val sortEvents = StateFlowFactory.mutableSharedFlow(0, 0, 7)
    val filterEvents = StateFlowFactory.mutableSharedFlow(0, 0, 7)

    /**
     * SelectionTransform derives each new state from an emitted event and the latest selection;
     * the result is shared in viewModelScope with the eager start strategy.
     */
    val sortState =
        StateFlowFactory.shareIn(
            PairCombineFlow(selectedSort, sortEvents, SelectionTransform(this, null, 5)),
            viewModelScope,
            SharingStartedKt.eager,
            0
        )

    val filterState =
        StateFlowFactory.shareIn(
            SignUpProviderFlow(
                PairCombineFlow(selectedFilters, filterEvents, SelectionTransform(this, null, 4)),
                17
            ),
            viewModelScope,
            SharingStartedKt.eager,
            0
        )

    init {
        // Reload the skin logs whenever paging, sort or filter selection changes.
        val query = ArrayCombineFlow(
            2,
            arrayOf<FlowSource>(pageableState, selectedSort, selectedFilters),
            QueryCombiner(this, null)
        )
        val loaded = TransformedFlow(query, SkinLogsLoader(this, null), 4)
        // This block must stay below the flows it reads, since properties and init blocks run in
        // declaration order; launchIn keeps the chain collected until viewModelScope is cancelled.
        StateFlowFactory.launchIn(
            TransformedFlow(loaded, SkinLogsCollector(this, null), 4),
            viewModelScope
        )
    }

    /**
     * Keeps the input order and returns an empty list for empty input; each item gets a separate
     * ListController built from that log's images.
     */
    fun list(
        items: List<IxviNix>
    ): List<IxviNixItem> =
        items.map { content ->
            val images = content.images.map { image ->
                IxviNixImageItem(image)
            }
            IxviNixItem(
                content,
                ListControllers.of(ItemDiffCallback(), images, null),
                OneArgReference(
                    1,
                    this,
                    IxviNixListViewModel::class.java,
                    "onCarouselClick",
                    "onCarouselClick(Lgodticket/mobile/domain/model/ixvinix/IxviNix;)V",
                    0,
                    16
                )
            )
        }
}
