/*
 * Backs a screen of the member's scraps split into tabs, one per value from
 * ScrapCountEnums.makeAllScrapEnums(). The init block builds a list container for each tab,
 * holding its recycler state, an empty-text card, a loading state, paddings and paging and scroll
 * callbacks. It stores each container in sections, and every lookup in this class casts the item
 * at the tab's enum ordinal back to that container. scrapState keeps one count and template per
 * tab, filled by loadLimitedCountData and updateTemplateAt. Review cards report taps here through
 * ItemClickListener, which leads to login prompts, dialogs, web pages or coroutines, while
 * companion functions turn domain models into cards.
 */
package app.mypage
import app.common2.getAvailableHeight
import app.ui.logAttributionEvent

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import app.bottomsheet.ClickActionLambda
import app.common.LocalizedStringResolver
import app.core.BundleFactory
import app.core.LocaleUtils as LocaleHelper
import app.deeplink.AppNavigator
import app.devtools.ActionDispatcher
import app.navigation.DialogHelper
import app.dialog.EventBus
import app.imagepicker.ThrottledLiveData
import app.list.ItemListController
import app.logging.Logger2 as DebugLogger
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.review.listener.ItemClickListener
import app.review.listener.ReviewDiffCallback
import app.scope.AppScope
import app.ui.AppViewModel
import app.ui.actions.ReviewAction as ReviewSheetType
import app.ui.binding.ImageClickDelegate
import app.ui.cell.EventLargeVerticalCell
import app.usecase.ConfigUseCase
import app.usecase.CountScrapsUseCase
import app.usecase.DeepLTranslationsUseCase
import app.usecase.ReviewOriginalContentUseCase
import app.usecase.ScrapCountUseCase
import app.usecase.ScrapEventsUseCase
import app.usecase.ScrapHospitalsNextUseCase
import app.usecase.ScrapHospitalsUseCase
import app.usecase.ScrapReviewsUseCase
import app.usecase.ScrapToggler
import app.usecase.ScrapTvsNextUseCase
import app.usecase.SummaryRepositoryHolder
import app.usecase.UserRepositoryUseCase
import app.common2.CommonUtils

import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.event.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.ui.tv.TvContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.tv.TvContentCard

import io.github.lannelix.antonio.core.state.SubmittableRecyclerViewState

import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * Implements ItemClickListener because buildReviewItems hands this view model to the review cards
 * as their listener, so their like, scrap, photo and link taps arrive at the overrides below.
 */
class MyScrapViewModel(
    val appContext: Context,
    val scrapCountUseCase: CountScrapsUseCase,
    val scrapReviewsUseCase: ScrapReviewsUseCase,
    val scrapReviewsNextUseCase: UserRepositoryUseCase,
    val scrapEventsUseCase: ScrapEventsUseCase,
    val scrapEventsNextUseCase: ScrapCountUseCase,
    val scrapTvsUseCase: SummaryRepositoryHolder,
    val scrapTvsNextUseCase: ScrapTvsNextUseCase,
    val scrapHospitalsUseCase: ScrapHospitalsUseCase,
    val scrapHospitalsNextUseCase: ScrapHospitalsNextUseCase,
    val reportMembersUseCase: ConfigUseCase,
    deepLTranslationsUseCase: DeepLTranslationsUseCase,
    val pref: UserSession,
    val appState: ApplicationStateManager,
    val reviewScrapUseCase: AppScope,
    val reviewLikeUseCase: ImageClickDelegate,
    val tvScrapUseCase: ImageClickDelegate,
    val hospitalScrapUseCase: ScrapToggler,
    val eventItemScrapUseCase: ScrapToggler,
    val reviewSourceContentUseCase: ReviewOriginalContentUseCase,
    val resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel(), ItemClickListener {

    /**
     * Containers are added in makeAllScrapEnums order but looked up by enum ordinal, so that order
     * must match the ordinals 0, 1, 2 and onward or a lookup returns another tab's container.
     */
    val sections: ItemListController

    /**
     * Replaced only as a whole list (by assignment or compareAndSet) in this class, so collectors
     * see each new list as a new value.
     */
    val scrapState: MutableStateFlow<kotlin.collections.List<ScrapTabState>>

    val titleBarModel: TitleBarModel

    /**
     * Both properties are assigned the same ThrottledLiveData instance, so a value set through
     * bottomSheetRequest, as onCardMoreClick does, is seen through either name.
     */
    val bottomSheetRequest: ThrottledLiveData<Any?>
    val bottomSheetRequests: ThrottledLiveData<Any?>

    /**
     * Read by tab index in init: horizontalPaddings feeds horizontalPadding, verticalPaddings
     * feeds vericalPadding and uniformPaddings feeds topPadding; for tab 0 that gives ZERO,
     * Padding10 and Padding16.
     */
    val horizontalPaddings: kotlin.collections.List<CardPadding>
    val verticalPaddings: kotlin.collections.List<CardPadding>
    val uniformPaddings: kotlin.collections.List<CardPadding>
    val refreshTrigger: MutableStateFlow<Int>

    init {
        val cardPaddings2 = CardPadding.ZERO
        val cardPaddings3 = CardPadding.Padding16
        // Each list has four entries, and init indexes them and the empty-text list by tab
        // position, so a tab list longer than four would throw IndexOutOfBoundsException.
        val cardPaddingsArr = listOf(cardPaddings2, cardPaddings2, cardPaddings3, cardPaddings3)
        this.horizontalPaddings = cardPaddingsArr
        val cardPaddingsArr2 = listOf(CardPadding.Padding10, cardPaddings2, cardPaddings2, CardPadding.Padding12)
        this.verticalPaddings = cardPaddingsArr2
        val cardPaddingsArr3 = listOf(cardPaddings3, cardPaddings3, cardPaddings3, cardPaddings3)
        this.uniformPaddings = cardPaddingsArr3
        val refreshTrigger = MutableStateFlow(0)
        this.refreshTrigger = refreshTrigger
        val model = TitleBarModel()
        model.init(title = resourceManager.getString(2132018319))
        this.titleBarModel = model
        val allEnums = ScrapCountEnums.makeAllScrapEnums()
        // Every tab starts with count 0 and a null template, and the list is sized to the tab list
        // so scrapState positions line up with sections.
        val states = ArrayList<ScrapTabState>(allEnums.size)
        for (i in 0 until allEnums.size) {
            states.add(ScrapTabState(0, null))
        }
        this.scrapState = MutableStateFlow(states)
        val requests = ThrottledLiveData<Any?>()
        this.bottomSheetRequest = requests
        this.bottomSheetRequests = requests
        // Dispatched on the main looper (not immediately), so the first reload runs once this init
        // block has assigned sections at its end.
        viewModelScope.launch(kotlinx.coroutines.Dispatchers.Main) { collectEventsSuspend() }
        val builder = ItemListController()
        val allEnums2 = ScrapCountEnums.makeAllScrapEnums()
        val results = ArrayList<Boolean>(allEnums2.size)
        var index1 = 0
        for (scrapEnums in allEnums2) {
            val nextIndex = index1 + 1
            val diffCallback: DiffUtil.ItemCallback<Any> =
                if (scrapEnums.ordinal == ScrapCountEnums.TREATMENT_REVIEW.ordinal) {
                    ReviewDiffCallback() as DiffUtil.ItemCallback<Any>
                } else {
                    HashDiffItemCallback()
                }
            // Debug log of the tab and its diff callback
            scrapEnums.toString()
            diffCallback.toString()
            DebugLogger.log()
            val factory = builder.items
            // The container id is the enum ordinal, the same number later lookups use as its index
            // in sections.
            val orderId = scrapEnums.ordinal.toLong()
            val loadingState = SubmittableRecyclerViewState(diffCallback)
            // The empty text is picked by the tab's position in the list, not by its ordinal.
            val emptyText = resourceManager.getString(listOf(2132018907, 2132018909, 2132018908, 2132018910)[index1])
            // The empty view gets its own state with a HashDiffItemCallback, given a one-item list
            // holding an EmptyContentCard with this tab's text.
            val cards = SubmittableRecyclerViewState(HashDiffItemCallback<Any>())
            cards.e(
                arrayListOf<Any>(
                    EmptyContentCard(
                        emptyText,
                        height = appContext.getAvailableHeight(0.7f)
                    )
                ), null
            )
            // Each tab has its own MutableLiveData starting at INITIALIZED, which getListStateFor
            // later returns.
            val initialLoadingType = ListLoadingType.INITIALIZED
            val listState = MutableLiveData(initialLoadingType)
            val emptyState = horizontalPaddings[index1]
            val paddingState = verticalPaddings[index1]
            val containerCallback =
                ClickActionDispatcher(1, this, MyScrapViewModel::class.java, "onLoadMore", "onLoadMore(J)V", 0, 1)
            val containerPadding = uniformPaddings[index1]
            // The two RangeLaunchHandler instances differ only in their first argument and both
            // carry this tab's index; one goes to onUpdateFirstVisibleRange, the other to
            // onScrollStateChanged.
            val lifecycleCallback =
                RangeLaunchHandler(0, index1, this)
            val scrollCallback =
                RangeLaunchHandler(1, index1, this)
            // Only the container is kept; the recycler, empty-view and list states are reached
            // later through it rather than through separate fields.
            val container = VerticalRecyclerViewWithListStateContainer(
                id = orderId,
                recyclerViewState = loadingState,
                emptyViewState = cards,
                listState = listState,
                topPadding = containerPadding,
                horizontalPadding = emptyState,
                vericalPadding = paddingState,
                onLoadMore = containerCallback,
                onUpdateFirstVisibleRange = lifecycleCallback,
                onScrollStateChanged = scrollCallback
            )
            results.add(factory.add(container))
            index1 = nextIndex
        }
        this.sections = builder
    }

    /**
     * confirmCallback runs only when the positive button is pressed.
     * That button (the unscrap) reads 2132017547 (확인); 2132017534 (취소, as in every other dialog) closes.
     */
    fun showConfirmDialog(confirmCallback: () -> Unit) {
        val state = resourceManager
        // The message and both button labels are read from resourceManager on each call.
        showTwoButtonDialog(
            message = state.getString(2132018911),
            confirm = state.getString(2132017547),
            cancel = state.getString(2132017534),
            onConfirm = confirmCallback
        )
    }

    /**
     * Scans a toList copy and returns the first card whose reviewContent.id equals reviewId; when
     * none matches it throws NoSuchElementException instead of returning null.
     */
    fun findReviewCard(reviewId: Long): ReviewContentCard {
        val listState = getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW).a().toList()
        for (card in listState) {
            if (card.reviewContent.id == reviewId) {
                return card
            }
        }
        throw NoSuchElementException("Collection contains no element matching the predicate.")
    }

    fun getListStateFor(scrapCountEnums: ScrapCountEnums): MutableLiveData<ListLoadingType> {
        // Throws ClassCastException if sections holds another item type at that ordinal; the cast
        // of listState to MutableLiveData<ListLoadingType> is unchecked.
        val container = sections.items[scrapCountEnums.ordinal] as VerticalRecyclerViewWithListStateContainer
        return container.listState as MutableLiveData<ListLoadingType>
    }

    fun reloadScraps() {
        // Returns at once; ReloadScrapsCoroutine runs in viewModelScope and is cancelled along
        // with it when the view model is cleared.
        viewModelScope.launch(block = ReloadScrapsCoroutine(this, null))
    }

    /** Each scrap state / refresh value reloads the lists (DispatchCollector kind 14, MyScrapFragment). */
    @Suppress("UNUSED_PARAMETER")
    fun loadData(refresh: Boolean) = reloadScraps()

    /**
     * T is not checked at runtime, so callers must ask for the card type the tab holds, such as
     * ReviewContentCard for TREATMENT_REVIEW, or a ClassCastException surfaces later where items
     * are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> getRecyclerViewStateFor(scrapCountEnums: ScrapCountEnums): SubmittableRecyclerViewState<T> {
        val container = sections.items[scrapCountEnums.ordinal] as VerticalRecyclerViewWithListStateContainer
        return container.recyclerViewState.listStateSource() as SubmittableRecyclerViewState<T>
    }

    /**
     * Signed out, the login prompt replaces the like; hasAccessToken is the only signed-in check.
     */
    override fun onLikeClick(item: ReviewContentCard) {
        val loginRequiredState = createLoginRequiredState()
        if (!loginRequiredState.hasAccessToken) {
            showDefaultLoginType()
            return
        }
        // The target value is the inverse of the card's isLike, so a liked card sends false; the
        // cast throws ClassCastException if likeScrapUiState holds anything but a
        // ReviewSocialStat.
        val liked = (item.likeScrapUiState.value as ReviewContent.ReviewSocialStat).isLike.not()
        viewModelScope.launch(block = ReviewLikeUpdateCoroutine(this, item, liked))
    }

    override fun onHospitalClick(item: ReviewContentCard) {
        // Opens the page only when the card allows it; a card without a hospital falls back to id
        // -1 in the URL.
        if (item.isClickableHospital()) {
            val baseUrl = webviewUrlConfiguration.webFrontUrl
            val hospital = item.reviewContent.hospital
            val path = baseUrl.hospitalDetail(hospital?.id ?: -1L)
            AppNavigator.openWebPage(path)
        }
    }

    override fun onReportContentToggle(position: Int, reviewContentCard: ReviewContentCard) {
        // Toggles the card before passing position to the review tab's state, so the card has
        // changed by the time c runs.
        reviewContentCard.toggleShowReportContent()
        getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW).c(position)
    }

    override fun onItemImpression(item: ReviewContentCard) {

    }

    override fun onItemHide(item: ReviewContentCard) {

    }

    override fun onTranslateClick(card: ReviewContentCard) {
        // Does nothing unless the card shows its translate UI; otherwise ReviewTranslator runs in
        // viewModelScope.
        if (card.isShowTranslateUi()) {
            viewModelScope.launch(block = ReviewTranslator(this, card))
        }
    }

    override fun onScrapClick(item: ReviewContentCard) {
        // Signed-in members see the confirm dialog first, and the ClickActionLambda bound to the
        // card and this view model is what it runs on confirm.
        val loginRequiredState = createLoginRequiredState()
        if (!loginRequiredState.hasAccessToken) {
            showDefaultLoginType()
        } else {
            showConfirmDialog(ClickActionLambda(15, item, this))
        }
    }

    override fun onSalesEventClick(item: ReviewContentCard) {
        val salesEvent = item.reviewContent.salesEvent
        // A trashed sales event shows the default error instead of a page; a missing event is not
        // treated as trashed, so it opens eventDetailMobile with id -1 plus the review's query
        // params.
        if (salesEvent != null && salesEvent.trash) {
            appContext.showDefaultError()
        } else {
            val baseUrl = webviewUrlConfiguration.webFrontUrl
            val salesEvent = item.reviewContent.salesEvent
            val path = baseUrl.eventDetailMobile(salesEvent?.id ?: -1L)
            AppNavigator.openWebPage(path, extraParam = item.reviewContent.eventQueryParams())
        }
    }

    override fun onPhotoClick(position: Int, card: ReviewContentCard) {
        // Works in two steps: a tap on a collapsed card only expands it, and once it is expanded a
        // tap opens the image viewer at position with a copy of the images, or null when the
        // review has none.
        if (card.isExpanded.value as Boolean) {
            val selectedImages = card.reviewContent.images
            val eventBus = EventBus.DEFAULT
            val bundle = BundleFactory.create(
                Pair("extra_select_index", position),
                Pair("extra_images", selectedImages?.let { ArrayList(it) })
            )
            DialogHelper.show(R.id.imageViewerDialog, bundle, eventBus)
        } else {
            card.expandReviewCard()
        }
    }

    override fun onItemAction(item: ReviewContentCard) {
        viewModelScope.launch(block = ExpandReviewLambda(this, null, item))
    }

    override fun onCardMoreClick(item: ReviewContentCard) {
        val sheetType = ReviewSheetType.OPTION_BOTTOM_SHEET
        val parentId = item.parentId
        // parentId is narrowed to Int for the event; cards built by buildReviewItems are given the
        // review tab's ordinal as their parent id.
        val sheetEvent = ReviewPositionEvent(parentId.toInt(), item)
        bottomSheetRequest.setValue(sheetEvent)
    }

    /**
     * Each helper takes the view model as its first argument and reads or changes that instance's
     * sections and states.
     */
    companion object {
        @JvmStatic
        fun buildEventItems(
            viewModel: MyScrapViewModel,
            items: kotlin.collections.List<EventContentModel>
        ): ArrayList<EventLargeVerticalCell> {
            // Only the last event is flagged as last: for three events, index 2 alone gets true.
            // An empty list returns an empty result.
            val result = ArrayList<EventLargeVerticalCell>(items.size)
            var index1 = 0
            for (event in items) {
                val nextIndex = index1 + 1
                result.add(
                    EventLargeVerticalCell(
                        0,
                        event,
                        items.size - 1 == index1,
                        ActionDispatcher(
                            1,
                            viewModel,
                            MyScrapViewModel::class.java,
                            "onClickEvent",
                            "onClickEvent(Lgodticket/mobile/domain/model/ui/event/EventContentModel;)V",
                            0,
                            27
                        ),
                        false,
                        viewModel.createLoginRequiredState().hasAccessToken,
                        EventContentAction(viewModel, event, 0)
                    )
                )
                index1 = nextIndex
            }
            return result
        }

        @JvmStatic
        fun buildReviewItems(
            viewModel: MyScrapViewModel,
            items: kotlin.collections.List<ReviewContent>
        ): ArrayList<ReviewContentCard> {
            // The review tab's ordinal is passed to createReviewCards as the cards' parent id.
            val parentId = ScrapCountEnums.TREATMENT_REVIEW.ordinal.toLong()
            val loginRequiredState = viewModel.createLoginRequiredState()
            // New cards share the review container's recycledViewPool; the cast assumes sections
            // holds a container at the review ordinal.
            val container = viewModel.sections.items[ScrapCountEnums.TREATMENT_REVIEW.ordinal] as VerticalRecyclerViewWithListStateContainer
            val recycledViewPool = container.recycledViewPool
            val pointModel = viewModel.appState.pointModel
            // Without a point model or like point the cards get an empty string.
            val likePoint = pointModel?.treatmentReviewLikePoint ?: ""
            val context = viewModel.appContext
            return ReviewContentCard.Companion.createReviewCards(
                parentId,
                items,
                loginRequiredState,
                recycledViewPool,
                likePoint,
                LocaleHelper.getLocale(context),
                listener = viewModel
            )
        }

        @JvmStatic
        fun buildTvItems(viewModel: MyScrapViewModel, items: kotlin.collections.List<TvContent>): kotlin.collections.List<TvContentCard> {
            // One card per item; a missing tv passes a null video id and thumbnail to
            // ImageTemplate.from. Login state is read again for each card, and toList returns a
            // read-only copy.
            val result = ArrayList<TvContentCard>(items.size)
            for (item in items) {
                val content = TvContentCard(
                    item,
                    ImageTemplate.from(item.tv?.videoId, item.tv?.videoThumbnailImage),
                    false,
                    viewModel.createLoginRequiredState().hasAccessToken,
                    TvContentAction(viewModel, item, 0),
                    ActionDispatcher(
                        1,
                        viewModel,
                        MyScrapViewModel::class.java,
                        "onTvClick",
                        "onTvClick(Lgodticket/mobile/domain/model/ui/tv/TvContent;)V",
                        0,
                        28
                    )
                )
                result.add(content)
            }
            return result.toList()
        }

        @JvmStatic
        fun notifyReviewCardChanged(viewModel: MyScrapViewModel, item: ReviewContentCard) {
            val recyclerViewState = viewModel.getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW)
            val cards = recyclerViewState.a()
            // Finds the card by equality and passes only its index to c; a card no longer in the
            // list is ignored.
            val changedIndex = cards.indexOfFirst { it == item }
            if (changedIndex > -1) {
                recyclerViewState.c(changedIndex)
            }
        }

        @JvmStatic
        fun onHospitalContentClick(viewModel: MyScrapViewModel, item: HospitalContent) {
            val baseUrl = viewModel.webviewUrlConfiguration.webFrontUrl
            val hospital = item.hospital
            // A missing hospital falls back to id -1; the attribution event is logged with both
            // property sets after openWebPage returns.
            val path = baseUrl.hospitalDetailTabbedEvent(hospital?.id ?: -1L)
            AppNavigator.openWebPage(path)
            val analyticsKey = AttributionKeys.MY_HospitalAtMyScrapClick
            val commonProperty = item.commonEventProperty
            val exceptBrazeProperty = item.exceptBrazeEventProperty
            viewModel.logAttributionEvent(analyticsKey, commonProperty, exceptBrazeProperty)
        }

        /** Static form of removeReviewCard for Java callers. */
        @JvmStatic
        fun removeReviewCard(viewModel: MyScrapViewModel, card: ReviewContentCard) = viewModel.removeReviewCard(card)

        @JvmStatic
        fun updateTemplateAt(viewModel: MyScrapViewModel, position: Int, template: PageableTemplate) {
            // Builds a new list in which only the entry at position gets template, then
            // compareAndSet swaps it in; if another writer changed scrapState in between, the loop
            // rebuilds from the newer list. For position 1 of four tabs that gives s0, s1 with
            // template, s2, s3, while a position out of range copies the list unchanged.
            var initialValue: kotlin.collections.List<ScrapTabState>
            // Retry until the state is swapped without a concurrent change
            do {
                initialValue = viewModel.scrapState.value
                val currentValues: kotlin.collections.List<ScrapTabState> = initialValue
                val result = ArrayList<ScrapTabState>(currentValues.size)
                var index1 = 0
                for (existing in currentValues) {
                    val nextIndex = index1 + 1
                    result.add(
                        if (index1 == position) existing.copy(template = template) else existing
                    )
                    index1 = nextIndex
                }
            } while (!viewModel.scrapState.compareAndSet(initialValue, result))
        }
    }

    /** The screen's default login prompt (as in the review detail screen). */
    private fun showDefaultLoginType() = showLoginRequired()

    /** A tap on a scrapped hospital card opens its page (see [onHospitalContentClick]). */
    fun onHospitalClick(item: HospitalContent) = onHospitalContentClick(this, item)

    /** Refresh requests of the screen (MyScrapFragment reloads the lists on each: loadData), the first on opening. */
    val refreshFlow = MutableStateFlow(true)

    /** The signed-in state, read each time the screen starts collecting (MyScrapFragment). */
    val loginEvent: kotlinx.coroutines.flow.Flow<Boolean>
        get() = kotlinx.coroutines.flow.flow { emit(createLoginRequiredState().hasAccessToken) }

    /** How many scrap tabs have scraps (MyScrapFragment shows its empty texts at 0). */
    val scrapTabSize = MutableLiveData(0)

    /** The selected tab (a ScrapCountEnums ordinal); the screen's pager follows it. */
    val currentTab = MutableStateFlow(0)

    /** A swipe to [position] selects that tab. */
    fun onTabSelected(position: Int) {
        // There is no range check, so any Int is stored as it is.
        currentTab.value = position
    }

    /**
     * Loads every tab's scrap count into [scrapState] (signed-in members only; signed out, every
     * count is 0) and [scrapTabSize] from it. A failed or unreadable response keeps the counts.
     */
    fun loadLimitedCountData(isLogin: Boolean) {
        // Signed out, counts reset to 0 at once with no network call.
        if (!isLogin) {
            scrapState.value = scrapState.value.map { it.copy(count = 0) }
            scrapTabSize.value = 0
            return
        }
        // The request runs in viewModelScope, so counts change only after this function has
        // returned.
        viewModelScope.launch {
            val tabs = ScrapCountEnums.makeAllScrapEnums()
            val rs = try {
                val response = scrapCountUseCase.countScraps(tabs)
                // A 200 reply uses the body; any other code parses the error body with Gson as the
                // same ScrapCount.RS type, so an error reply in that shape still updates counts.
                // An exception or a null result ends the coroutine and leaves the counts
                // unchanged.
                if (response.code() == 200) response.body()
                else response.errorBody()?.string()?.let {
                    com.google.gson.Gson().fromJson(it, jalvitro.mobile.domain.model.network.scrap.ScrapCount.RS::class.java)
                }
            } catch (e: Exception) {
                null
            } ?: return@launch
            val counts = rs.payload.scrapCounts
            val updated = scrapState.value.mapIndexed { index, tab ->
                val type = tabs.getOrNull(index)
                // The tab at index i takes the count whose value.code equals tabs[i].name; a tab
                // with no match keeps its previous count.
                val count = counts.firstOrNull { it.value.code == type?.name }?.count
                if (count != null) tab.copy(count = count) else tab
            }
            scrapState.value = updated
            // Counts tabs with at least one scrap, so counts 3, 0, 1, 0 give 2.
            scrapTabSize.value = updated.count { it.count > 0 }
        }
    }

    /** Takes [card] out of the scrapped reviews; the other cards keep their order. */
    fun removeReviewCard(card: ReviewContentCard) {
        val state = getRecyclerViewStateFor<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW)
        // Equality decides, so every card equal to card is removed, and a card that is not present
        // leaves the submitted list the same as before.
        state.submitList(state.a().filter { it != card })
    }
}
