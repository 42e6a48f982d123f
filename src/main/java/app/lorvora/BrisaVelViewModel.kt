/*
 * Backs a screen with two timeline lists, face analyses and skin logs, each held in a
 * DiffListManager that init wraps in a tab container, one per DialogStyleOption.options entry.
 * Sort choices and image-type filter tags live in state flows. Init joins pageableState,
 * selectedSortState and selectedTagsState and passes each joined value to LoadPageContinuation.
 * buildAnalysesItems turns one analyses page into date-grouped rows and stores that page's cursor,
 * and submitAnalysesItems shows rows in the analyses list. submitSkinLogs uses pageable to choose
 * between rebuilding the skin log list with a header and appending to it.
 */
package app.lorvora
import android.view.View
import app.common2.getAvailableHeight

import android.content.Context
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.image.InitializerFactory
import app.analyses.AltDialogStyle
import app.analyses.DateItem
import app.analyses.DefaultDialogStyle
import app.analyses.DialogStyleOption
import app.analyses.ModelBindingBase
import app.analyses.TimelineAnalysesContainer
import app.analyses.TimelineFrayContainer
import app.analyses.TimelineItem
import app.common.LocalizedStringResolver
import app.common2.CommonUtils
import app.coroutine2.FirstReportsLoader
import app.coroutine2.NextReportsLoader
import app.flowops.MappedFlow
import app.lorvora.IxviNixListFilter as IxviNixFilterItem
import app.ui.host.ActionDispatcher as ActionReference
import app.home.cards.ItemDiffCallback
import app.list.DiffListManager
import app.list.ItemListController
import app.navigation.ArgsInitializer
import app.ixvinix.GetSkinLogsUseCase
import app.adapter.createDiffListManager
import app.explore.CallbackAdapter as ItemClickReference
import app.ui.AppViewModel
import app.ui.extensions.ListEditor
import app.usecase.UiModelList
import app.util.DateTimes
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.ui.brisavel.FaceAnalysesTimelineUiModel
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.template.FrayTemplates
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.resources.FormatResources
import jalvitro.mobile.domain.model.ui.ixvinix.IxviNix
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.bottomsheet.list.ListBottomSheetItem
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.FilterTagCell
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import reservation.ClickActionDispatcher
import app.lorvora.BrisaVelFlows as SideSheetEdgeHelper

internal class BrisaVelViewModel(
    context: Context,
    savedStateHandle: SavedStateHandle,
    skinLogsUseCase: GetSkinLogsUseCase,
    analyzedTimelineUseCase: FirstReportsLoader,
    analyzedTimelineNextUseCase: NextReportsLoader,
    resourceManager: LocalizedStringResolver
) : AppViewModel() {

    /**
     * Kept so buildAnalysesItems can resolve the timeline date format on each call.
     */
    val context: Context = context
    val skinLogsUseCase: GetSkinLogsUseCase = skinLogsUseCase
    val analyzedTimelineUseCase: FirstReportsLoader = analyzedTimelineUseCase
    val analyzedTimelineNextUseCase: NextReportsLoader = analyzedTimelineNextUseCase
    val resourceManager: LocalizedStringResolver = resourceManager

    /**
     * Built from the saved state handle by ArgsInitializer on first read and reused after that, so
     * the handle is not read until safeArgs is used.
     */
    val safeArgs by lazy(ArgsInitializer(5, savedStateHandle, this))

    /**
     * Init turns each option into one tab container, in this list's order, and throws for an
     * option that is neither DefaultDialogStyle nor AltDialogStyle.
     */
    val analyses = DialogStyleOption.options

    /**
     * When this is null, submitSkinLogs replaces the whole skin log list with a fresh header; any
     * other value makes it append only the new carousels.
     */
    var pageable: PageableTemplate? = null

    /**
     * buildAnalysesItems overwrites this with each timeline's cursor, so it holds the cursor of
     * the last page built.
     */
    var nextCursor: String? = null

    /**
     * Starts empty; submitSkinLogs fills it with header rows and carousels, and the AltDialogStyle
     * container built in init wraps it.
     */
    val frayAdapter: DiffListManager =
        createDiffListManager(ItemDiffCallback(), emptyList(), null)

    /**
     * Starts empty and gets the analyses rows from submitAnalysesItems; the DefaultDialogStyle
     * container built in init wraps it.
     */
    val analysesAdapter: DiffListManager =
        createDiffListManager(ItemDiffCallback(), emptyList(), null)

    /**
     * Holds the tab containers that init adds before it calls refresh.
     */
    val adapterBuilder = ItemListController()

    /**
     * The title string is resolved once, at construction; the back button is enabled and its event
     * goes through a ClickActionDispatcher bound to this view model.
     */
    val titleBar: TitleBarModel =
        TitleBarModel().apply {
            setTitle(resourceManager.getString(R.string.skin_log_main_title))
            setBack(true)
            onBackEvent = ClickActionDispatcher(this@BrisaVelViewModel, 19) as (View) -> Unit
        }

    /**
     * Makes one carousel row per log, in log order. Only the first row gets Padding8 and the rest
     * get ZERO, so three logs give Padding8, ZERO, ZERO. An empty list gives an empty result.
     */
    fun buildIxviNixItems(
        logs: List<IxviNix>
    ): ArrayList<IxviNixCarouselItem> {
        // Sized to the log count, since exactly one item is added per log.
        val arrayList =
            ArrayList<IxviNixCarouselItem>(logs.size)

        logs.forEachIndexed { index, log ->
            val topPadding = if (index == 0) CardPadding.Padding8 else CardPadding.ZERO

            // Each carousel gets its own image list, with one IxviNixImageItem per image in the
            // log's order.
            val images = createDiffListManager(ItemDiffCallback(), log.images.map { image -> IxviNixImageItem(image) }, null)

            // Every row gets its own new reference to onCarouselClick.
            arrayList.add(
                IxviNixCarouselItem(
                    ixviNix = log,
                    images = images,
                    topPadding = topPadding,
                    onCarouselClick = ItemClickReference(
                        1,
                        this,
                        BrisaVelViewModel::class.java,
                        "onCarouselClick",
                        "onCarouselClick(Lgodticket/mobile/domain/model/ui/ixvinix/IxviNix;)V",
                        0,
                        16
                    )
                )
            )
        }

        return arrayList
    }

    /**
     * LATEST comes first, so it takes id 0 in sortItems and is the item marked checked.
     */
    val sortTypes = listOf(SortType.LATEST, SortType.OLDEST)

    /**
     * The position of each pair sets the index given to its filter tag, and the resource is the
     * tag's label.
     */
    val imageTypeFilters = listOf(
        FrayTemplates.FRayImageType.FRAY to R.string.ray_image_type,
        FrayTemplates.FRayImageType.UV to R.string.ray_uv_image_type,
        FrayTemplates.FRayImageType.PORTRAIT to R.string.ray_portrait_image_type
    )

    /**
     * For the two sort types this gives LATEST with id 0 and isCheck true, then OLDEST with id 1
     * and isCheck false. first() of this list, the LATEST item, seeds both sort states.
     */
    val sortItems =
        ArrayList<ListBottomSheetItem>(
            sortTypes.mapIndexed { index, type ->
                ListBottomSheetItem(
                    index.toLong(),
                    type.stringResId,
                    isCheck = type == SortType.LATEST,
                    type = type
                )
            }
        )

    /**
     * All three tags start with checked false, so selectedTagsState starts as an empty list.
     */
    val filterTags =
        ArrayList<FilterTagCell>(
            imageTypeFilters.mapIndexed { index, (type, resId) ->
                FilterTagCell(
                    100L,
                    index.toLong(),
                    FormatResources(resId),
                    false,
                    type = type
                )
            }
        )

    /**
     * A shared flow with no replay and no buffer: a value emitted while nothing collects is lost,
     * and emit waits for each current collector.
     */
    val analysesPageFlow = MutableSharedFlow<Any>()

    /**
     * Seeded with the value pageable has at construction, which is null. Later assignments to
     * pageable don't change this flow, because a MutableStateFlow holds its own value.
     */
    val pageableState = MutableStateFlow(pageable)

    /**
     * Same kind of no-replay shared flow as analysesPageFlow; it feeds frayPager.
     */
    val frayPageFlow = MutableSharedFlow<Any>()

    /**
     * Starts on the LATEST item; the filter row, the joined page flow in init and
     * FilterStateCollector all read it.
     */
    val selectedSortState = MutableStateFlow(sortItems.first())

    /**
     * A separate state with the same LATEST start. Init reads it once for the first sorting, and
     * FilterStateCollector reads it for the ALL category.
     */
    val sortOrderState = MutableStateFlow(sortItems.first())

    /**
     * Holds the checked tags; since no tag starts checked, it begins empty.
     */
    val selectedTagsState = MutableStateFlow(filterTags.filter { it.checked })

    /**
     * Kept as a StateFlow started at once in viewModelScope, so readers such as the filter row see
     * false before MappedFlow emits anything.
     */
    val analysesFlow =
        MappedFlow(selectedTagsState, 9)
            .stateIn(
                viewModelScope,
                started = SharingStarted.Eagerly,
                initialValue = false
            )

    /**
     * Shared with no replay. WhileSubscribed runs the upstream only while something collects and
     * stops it as soon as the last collector leaves.
     */
    val analysesPager =
        FilteredFlow(analysesPageFlow, this, 0)
            .shareIn(
                viewModelScope,
                SharingStarted.WhileSubscribed()
            )

    /**
     * Unlike analysesPager, this starts right away and runs until viewModelScope ends. With no
     * replay, its values still reach only the collectors present at that moment.
     */
    val frayPager =
        FilteredFlow(frayPageFlow, this, 1)
            .shareIn(
                viewModelScope,
                SharingStarted.Eagerly
            )

    /**
     * Built once at construction, with its texts and a height from getAvailableHeight(0.7f).
     * submitAnalysesItems appends it to any list that has no timeline rows.
     */
    val emptyAnalysesCards =
        listOf(
            EmptyContentCard(
                title = resourceManager.getString(R.string.non_face_analysis_history),
                description = "",
                actionEmojiRes = R.drawable.icon_face_ray,
                actionBtnStr = resourceManager.getString(R.string.non_go_ray_analysis),
                actionOnClick = InitializerFactory(23),
                height = context.getAvailableHeight(0.7f)
            )
        )

    /**
     * Follows the header when an unfiltered skin log load returns no logs.
     */
    val emptyFrayCards =
        listOf(
            EmptyContentCard(
                title = resourceManager.getString(R.string.skin_log_empty_list),
                description = "",
                height = context.getAvailableHeight(0.7f)
            )
        )

    /**
     * Used instead of emptyFrayCards when the empty result comes with isFiltered true; it adds a
     * reset button handled by IxviNixActions.
     */
    val emptyFrayFilterCards =
        listOf(
            EmptyContentCard(
                title = resourceManager.getString(R.string.skin_log_empty_filter_list),
                description = "",
                actionEmojiRes = R.drawable.icon_delete,
                actionBtnStr = resourceManager.getString(R.string.skin_log_reset_filter_btn),
                actionOnClick = IxviNixActions(this, 0),
                height = context.getAvailableHeight(0.7f)
            )
        )

    /**
     * Another no-replay shared flow, so any value sent while nothing collects is lost.
     */
    val frayFilterState = MutableSharedFlow<Any>()

    /**
     * The steps run in this order: containers are added and refreshed, the sorting starts with the
     * initial order, and then the joined page flow starts.
     */
    init {
        // DefaultDialogStyle maps to a container over analysesAdapter with a reference to
        // loadMoreAnalyses, and AltDialogStyle maps to one over frayAdapter with a reference to
        // loadMoreFray.
        adapterBuilder.items.addAll(
            analyses.map { option ->
                when (option) {
                    is DefaultDialogStyle ->
                        TimelineAnalysesContainer(
                            analysesAdapter,
                            ActionReference(
                                0,
                                this,
                                BrisaVelViewModel::class.java,
                                "loadMoreAnalyses",
                                "loadMoreAnalyses()V",
                                0,
                                27
                            )
                        )
                    is AltDialogStyle ->
                        TimelineFrayContainer(
                            frayAdapter,
                            ActionReference(
                                0,
                                this,
                                BrisaVelViewModel::class.java,
                                "loadMoreFray",
                                "loadMoreFray()V",
                                0,
                                28
                            )
                        )
                    // The options are the two styles above (DialogStyleOption's sealed set).
                    else -> throw IllegalStateException("unknown timeline tab $option")
                }
            }
        )

        // Runs only after every container is in items.
        adapterBuilder.refresh()

        // Read once here, so the first sorting uses the LATEST item and doesn't follow later
        // changes to sortOrderState.
        val currentOrder = sortOrderState.value

        // Launched in viewModelScope, so it is cancelled when the view model is cleared.
        viewModelScope.launch(block = ApplySortingCoroutine(this, currentOrder))

        // Joins the page state, the selected sort and the selected tags through
        // TemplateFilterContinuation.
        val combined =
            SideSheetEdgeHelper.combineThreeFlows(
                pageableState,
                selectedSortState,
                selectedTagsState,
                TemplateFilterContinuation(this)
            )

        // Each joined value goes to LoadPageContinuation. launchIn ties the collection to
        // viewModelScope, so it ends when the view model is cleared.
        combined
            .onEach(LoadPageContinuation(this, null))
            .launchIn(viewModelScope)
    }

    // Groups the analyses by formatted report date, each group headed by a date item.
    fun buildAnalysesItems(timeline: UiModelList<FaceAnalysesTimelineUiModel>): List<ModelBindingBase> {
        // Set before the rows are built, even for a page with no items.
        nextCursor = timeline.cursor

        // groupBy keeps dates in first-seen order and items in page order. Reports on days A, A, B
        // give DateItem(A), two TimelineItems, DateItem(B), then one TimelineItem. The format
        // string is read from the context on every call, and an empty page gives an empty list.
        return timeline.items
            .groupBy { model ->
                DateTimes.formatDate(
                    context.getString(R.string.timeline_date_format),
                    model.reportAt.toString()
                )
            }
            .flatMap { (date, models) ->
                listOf<ModelBindingBase>(DateItem(date, CardPadding.Padding32)) +
                    models.map { model ->
                        TimelineItem(
                            model,
                            ItemClickReference(
                                1,
                                this,
                                BrisaVelViewModel::class.java,
                                "onAnalysesItemClick",
                                "onAnalysesItemClick(Lgodticket/mobile/domain/model/ui/brisavel/FaceAnalysesTimelineUiModel;)V",
                                0,
                                15
                            )
                        )
                    }
            }
            .mapIndexed { index, item ->
                if (item is DateItem) {
                    // Only the header at index 0 gets Padding8. In the A, A, B example,
                    // DateItem(B) sits at index 3 and keeps Padding32.
                    item.copy(
                        topPadding = if (index == 0) CardPadding.Padding8 else CardPadding.Padding32
                    )
                } else {
                    item
                }
            }
    }

    /**
     * The choice depends on timeline rows, not on list size. Any list without a TimelineItem gets
     * the empty card appended, so an empty list shows only that card.
     */
    fun submitAnalysesItems(items: List<Any>) {
        if (items.filterIsInstance<TimelineItem>().isEmpty()) {
            analysesAdapter.submitList(items + emptyAnalysesCards, null)
        } else {
            analysesAdapter.submitList(items, null)
        }
    }

    /**
     * With pageable null, the list is rebuilt as banner, filter row, then carousels, or one empty
     * card when logs is empty. Otherwise only the new carousels are appended, so empty logs add
     * nothing.
     */
    fun submitSkinLogs(logs: List<IxviNix>, isFiltered: Boolean) {
        if (pageable == null) {
            val header = buildList<Any> {
                add(
                    IxviNixBannerItem(
                        ActionReference(
                            0,
                            this@BrisaVelViewModel,
                            BrisaVelViewModel::class.java,
                            "onBannerClick",
                            "onBannerClick()V",
                            0,
                            25
                        )
                    )
                )
                // The filter row reads analysesFlow and selectedSortState. Its two actions go to
                // onFilterClick and to IxviNixActions.
                add(
                    IxviNixFilterItem(
                        analysesFlow,
                        selectedSortState,
                        ActionReference(
                            0,
                            this@BrisaVelViewModel,
                            BrisaVelViewModel::class.java,
                            "onFilterClick",
                            "onFilterClick()V",
                            0,
                            26
                        ),
                        IxviNixActions(this@BrisaVelViewModel, 2)
                    )
                )
            }

            // For empty logs, isFiltered picks emptyFrayFilterCards when true and emptyFrayCards
            // when false.
            frayAdapter.submitList(
                header + (if (logs.isNotEmpty()) buildIxviNixItems(logs) else if (isFiltered) emptyFrayFilterCards else emptyFrayCards),
                null
            )
        } else {
            // The header is not added again here, so it appears only once.
            ListEditor.appendItems(frayAdapter, buildIxviNixItems(logs))
        }
    }


    /**
     * Both functions only forward to the instance methods of the given view model.
     */
    companion object {
        /** The date-grouped timeline items of one page (see buildAnalysesItems). */
        fun groupAnalysesByDate(viewModel: BrisaVelViewModel, timeline: UiModelList<FaceAnalysesTimelineUiModel>): List<ModelBindingBase> =
            viewModel.buildAnalysesItems(timeline)

        /** Shows the items in the analyses list (see submitAnalysesItems). */
        fun submitAnalyses(viewModel: BrisaVelViewModel, items: List<Any>) = viewModel.submitAnalysesItems(items)
    }
}
