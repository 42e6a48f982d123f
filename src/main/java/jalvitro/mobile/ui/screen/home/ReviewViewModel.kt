/*
 * Backs a review home screen with several tabs, one per ReviewTab entry, each with its own search
 * request, state entry and list container, all indexed by tab position. Property initializers run
 * in declaration order: the default request is built from the stored filter, copied per tab, and
 * those copies seed the tab states and the header filter cell of each container. Loading, liking,
 * scrapping, translating and card actions are handed to task objects launched on viewModelScope,
 * while one-shot UI events go out through eventEmitter. Card callbacks find their tab's list
 * through the card's parentId, which equals the container's tab index.
 */
package jalvitro.mobile.ui.screen.home

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.appcompat.app.I_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.AppState
import app.Pref
import app.remoteconfig.RemoteConfigsManager
import com.fasterxml.jackson.databind.deser.std.e0_2
import com.google.gson.Gson
import contextutil.ContextUtils
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import diff.BalloonHolder
import app.diff.DiffListAdapter
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.CommonTabProperty
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.SearchReviewType
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.enums.resourceIdToString
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.review.ReviewStoredFilter
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.ui.component.common.CommonTabCell
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.ReviewRecyclerViewWithVerticalHeaderStateContainer
import jalvitro.mobile.ui.component.review.ReviewBannerCard
import jalvitro.mobile.ui.component.review.ReviewCategoryCell
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.review.ReviewHeaderFilterCell
import jalvitro.mobile.ui.screen.base.BaseViewModel
import handler.ClickHandler
import javax.inject.Inject
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import event.SingleLiveEvent
import navhost.NavTarget
import util.NavigationHelper
import reference.ViewModelFunctionReference
import resource.ResourceManager
import reviewcard.ReviewContentCardListener
import reviewcard.ReviewItemCallback
import reviewhome.CheckBoxClickReference
import reviewhome.FilterClickReference
import reviewhome.InitialReviewsTask
import reviewhome.ReviewActionTask
import reviewhome.ReviewEvent
import reviewhome.ReviewEventType
import reviewhome.ReviewInitTask
import reviewhome.ReviewLikeTask
import reviewhome.ReviewLoadTask
import reviewhome.ReviewScrapTask
import reviewhome.ReviewTab
import reviewhome.ReviewTabState
import reviewhome.ReviewTranslateTask
import reviewhome.SortClickReference
import reviewlike.ReviewLikeUseCase
import app.usecase.ReportMembersUseCase
import usecase.ReviewScrapUseCase
import usecase.ReviewSearchNextUseCase
import usecase.ReviewSearchUseCase
import usecase.ReviewSourceContentUseCase
import usecase.ReviewTreatmentCategoryUseCase
import app.usecase.ReviewTroubleCategoryUseCase
import web.WebNavigator

@HiltViewModel
class ReviewViewModel @Inject constructor(
    @ApplicationContext val appContext: Context,
    val reviewTreatmentCategoryUseCase: ReviewTreatmentCategoryUseCase,
    val reviewTroubleCategoryUseCase: ReviewTroubleCategoryUseCase,
    val reviewSearchUseCase: ReviewSearchUseCase,
    val reviewSearchNextUseCase: ReviewSearchNextUseCase,
    val reportMembersUseCase: ReportMembersUseCase,
    val appState: AppState,
    val pref: Pref,
    val reviewScrapUseCase: ReviewScrapUseCase,
    val reviewLikeUseCase: ReviewLikeUseCase,
    val reviewSourceContentUseCase: ReviewSourceContentUseCase,
    val resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
    remoteConfigsManager: RemoteConfigsManager,
) : BaseViewModel(), ReviewContentCardListener {
    /**
     * Insertion index for the banner card, so the banner becomes the third item of a list.
     */
    val bannerPosition: Int = 2
    /**
     * Starts as LATEST sort and ALL search type, then takes age, skinType and sex from the stored
     * filter; with no stored filter these three stay null.
     */
    val defaultRequest: Review.RQ = Review.RQ(SortType.LATEST, SearchReviewType.ALL).also {
        val storedFilter = loadStoredFilter()
        it.age = storedFilter.age
        it.skinType = storedFilter.skinType
        it.sex = storedFilter.sex
    }
    /**
     * Holds one request per tab, each a separate copy of defaultRequest, so replacing one tab's
     * entry leaves the others untouched.
     */
    val tabRequests: ArrayList<Review.RQ> = ArrayList<Review.RQ>().apply {
        try {
            var selectedReviewType = SearchReviewType.ALL
            // The remote config, or its reviewTabDefaultFilter, may be null; the configured review
            // type is used only when inExperiment is exactly true, otherwise every tab keeps ALL.
            val reviewTabConfig = remoteConfigsManager.experimentUsabilityChange()?.reviewTabDefaultFilter
            if (reviewTabConfig != null && reviewTabConfig.inExperiment == true) {
                selectedReviewType = reviewTabConfig.reviewType
            }
            repeat(ReviewTab.tabs().size) {
                add(defaultRequest.copy(
                    searchType = selectedReviewType
                ))
            }
        } catch (_: Exception) {
            repeat(ReviewTab.tabs().size) {
                add(defaultRequest.copy(
                    searchType = SearchReviewType.ALL
                ))
            }
        }
    }
    /**
     * Keyed by tab index; each state starts with a null first value, that tab's request and an
     * empty list, and must be built after tabRequests because it reads tabRequests[index].
     */
    val tabStates: HashMap<Int, ReviewTabState> =
        HashMap<Int, ReviewTabState>().apply {
            ReviewTab.tabs().mapIndexed { index, _ ->
                put(index, ReviewTabState(null, tabRequests[index], emptyList()))
            }
        }
    /**
     * One LiveData instance is passed to every container, so setting it shows or hides the empty
     * state on all tabs together.
     */
    val showEmptyState = MutableLiveData(false)
    /**
     * Builds one container per tab with id index.toLong(), which is why parentId.toInt() is later
     * used directly as a position in containers.items.
     */
    val containers: BalloonHolder = BalloonHolder().apply {
        ReviewTab.tabs().mapIndexed { index, _ ->
            items.add(ReviewRecyclerViewWithVerticalHeaderStateContainer(
                index.toLong(),
                DiffListAdapter(ReviewItemCallback()),
                DiffListAdapter(HashDiffItemCallback()).apply {
                    // The empty-state adapter is seeded with a single EmptyContentCard showing a
                    // string resource.
                    submitList(arrayListOf<Any>().apply {
                        add(
                            EmptyContentCard(
                                resourceManager.getString(2132018578),
                                alpha = a_2.s(appContext, 0.7f),
                            )
                        )
                    }, null)
                },
                DiffListAdapter(ReviewItemCallback()),
                DiffListAdapter(HashDiffItemCallback()).apply {
                    // The header filter adapter holds exactly one ReviewHeaderFilterCell with the
                    // tab index, its own LiveData of the tab's request, a badge flag starting
                    // false, and references to this view model's checkbox, filter and sort
                    // handlers; applyFilter relies on this cell being first.
                    submitList(listOf(
                        ReviewHeaderFilterCell(
                            index,
                            MutableLiveData(tabRequests[index]),
                            MutableLiveData(false),
                            CheckBoxClickReference(2, this@ReviewViewModel, ReviewViewModel::class.java, "onCheckBoxClick",
                                "onCheckBoxClick(ILandroidx/lifecycle/MutableLiveData;)V", 0),
                            FilterClickReference(2, this@ReviewViewModel, ReviewViewModel::class.java, "onFilterClick",
                                "onFilterClick(ILandroidx/lifecycle/MutableLiveData;)V", 0),
                            SortClickReference(2, this@ReviewViewModel, ReviewViewModel::class.java, "onSortClick",
                                "onSortClick(ILandroidx/lifecycle/MutableLiveData;)V", 0)
                        )
                    ), null)
                },
                null,
                loadState = MutableLiveData(ListLoadingType.INITIALIZED),
                horizontalPadding = CardPadding.Padding56,
                onLoadMore = ViewModelFunctionReference(1, this@ReviewViewModel, ReviewViewModel::class.java, "onLoadMore", "onLoadMore(J)V", 0, 20),
                onSwipeRefresh = ViewModelFunctionReference(1, this@ReviewViewModel, ReviewViewModel::class.java, "onSwipeRefresh", "onSwipeRefresh(J)V", 0, 21),
                showEmptyState = showEmptyState,
            ))
        }
    }

    /**
     * Runs after containers exist, since Kotlin runs init blocks and property initializers in
     * declaration order.
     */
    init {
        viewModelScope.launch(block = ReviewInitTask(this, null))
    }

    val eventEmitter: SingleLiveEvent<ReviewEvent?> = SingleLiveEvent()
    /**
     * Exposes the same instance as eventEmitter, so every value set on eventEmitter is seen by
     * uiEvent observers.
     */
    val uiEvent: SingleLiveEvent<ReviewEvent?> = eventEmitter

    init {
        MutableLiveData(ListLoadingType.INITIALIZED)
    }

    // The tab cells are built here and submitted to the adapter.
    val tabAdapter = DiffListAdapter(HashDiffItemCallback()).also {
        // Only the tab at index 0 is created selected; each cell's title is the tab resolved to a
        // string, and taps go to onClickTab.
        it.submitList(ReviewTab.tabs().mapIndexed { index, tab ->
            CommonTabCell(index, index == 0, tab.resourceIdToString(appContext), ::onClickTab)
        }, null)
    }

    /**
     * The banner goes in only when the list already reaches the banner index: a 3-item list
     * (lastIndex 2) becomes 4 items with the banner third, while a 2-item list (lastIndex 1) is
     * returned unchanged. The input list is not modified; a new list is returned.
     */
    fun addBannerCard(list: ArrayList<Any>): List<Any> {
        if (list.lastIndex >= bannerPosition) {
            return list.toMutableList().apply {
                add(bannerPosition, ReviewBannerCard(bannerPosition, 2131231588, recentLoginState, ClickHandler(15, this@ReviewViewModel)))
            }
        } else {
            return list
        }
    }

    /**
     * Passes the tab's shared recycledViewPool so card views can be reused within that tab, and
     * enables the like tooltip only when the user has an access token and appState still asks for
     * it.
     */
    fun buildReviewCards(parentId: Long, list: List<ReviewContent>): ArrayList<*> {
        val loginState = recentLoginState
        val recycledViewPool = containers.items[parentId.toInt()].recycledViewPool
        val showLikeTooltip = recentLoginState.hasAccessToken && appState.showLikeTooltip
        val treatmentReviewLikePoint = appState.pointModel?.treatmentReviewLikePoint ?: ""
        return ReviewContentCard.createCards(
            parentId, list, loginState, recycledViewPool, treatmentReviewLikePoint, ContextUtils.resolve(appContext),
            showLikeTooltip = showLikeTooltip, listener = this
        )
    }

    /**
     * Finds the card's position in its tab's list by equality and passes it to refreshItem; a card
     * not in the list gives index -1 and nothing happens.
     */
    fun removeCard(card: ReviewContentCard) {
        val index = findCardsList(card.parentId.toInt()).currentList().indexOfFirst { it == card }
        if (index > -1) {
            findCardsList(card.parentId.toInt()).refreshItem(index)
        }
    }

    fun onClickTab(index: Int, cell: CommonTabCell) {
        // Emits the tab index and then sets the value back to null, so the event does not stay
        // stored after each tap.
        eventEmitter.value = ReviewEvent(index)
        eventEmitter.value = null
        logAttribution(AttributionKeys.REVIEW_TopTabClick, CommonTabProperty(targetTitle = cell.title))
    }

    // Loads the tab's reviews when forced or when its list is still empty.
    fun loadReviews(index: Int, forceRefresh: Boolean) {
        if (!forceRefresh && containers.items[index].recyclerViewState.currentList().isNotEmpty()) {
            return
        }
        viewModelScope.launch(block = ReviewLoadTask(this, index, null))
    }

    /**
     * Throws if index is outside containers.items, and first throws NoSuchElementException when no
     * ReviewContentCard in that tab has the given id.
     */
    fun findCardById(index: Int, id: Long): ReviewContentCard {
        val container = containers.items[index]
        return container.recyclerViewState.currentList().filterIsInstance<ReviewContentCard>().first { it.reviewContent.id == id }
    }

    /**
     * Does nothing for users without an access token; getOrNull lets an out-of-range parentId pass
     * without throwing.
     */
    suspend fun hideTooltipAfterDelay(parentId: Int, isFromCloseButton: Boolean) {
        if (!recentLoginState.hasAccessToken) {
            return
        }
        // If the flag is already off, the first card's tooltip is hidden at once with no delay.
        if (!appState.showLikeTooltip) {
            containers.items.getOrNull(parentId)?.recyclerViewState?.currentList()?.filterIsInstance<ReviewContentCard>()?.firstOrNull()?.hideTooltip()
            return
        }
        // The flag is cleared before the wait, so a second call during the 5000 ms delay takes the
        // immediate path above; a close-button call skips the delay.
        appState.showLikeTooltip = false
        if (!isFromCloseButton) {
            delay(5000L)
        }
        containers.items.getOrNull(parentId)?.recyclerViewState?.currentList()?.filterIsInstance<ReviewContentCard>()?.firstOrNull()?.hideTooltip()
    }

    fun loadInitialReviews() {
        viewModelScope.launch(block = InitialReviewsTask(this, null))
    }

    /**
     * Marks only the cell whose id matches the selected one; the cast assumes every header
     * category item is a ReviewCategoryCell.
     */
    fun onCategorySelected(index: Int, selectedCategory: ReviewCategoryCell) {
        val headerCategoryState = containers.items[index].headerCategoryState
        headerCategoryState.submitList(headerCategoryState.currentList().map { category ->
            (category as ReviewCategoryCell).copy(isSelected = category.id == selectedCategory.id)
        }, null)
        var searchRQ = tabRequests[index]
        // Tab 0 keeps its request as is, tab 1 narrows by category, tab 2 by troubleCategory; any
        // other index also keeps the request unchanged.
        if (index != 0) {
            if (index == 1) {
                searchRQ = searchRQ.copy(category = listOf(selectedCategory.id))
            } else if (index == 2) {
                searchRQ = searchRQ.copy(troubleCategory = listOf(selectedCategory.id))
            }
        }
        // The new request is stored both in tabRequests and in the tab state's reviewList field
        // before a forced reload, so the reload sees it.
        tabRequests[index] = searchRQ
        tabStates[index] = tabStates[index]!!.copy(reviewList = searchRQ)
        loadReviews(index, true)
    }

    fun findCardsList(index: Int): DiffListAdapter {
        return containers.items[index].recyclerViewState
    }

    /**
     * An empty preference string, or stored JSON whose age, sex and skinType are all null, both
     * give a filter with all three fields null.
     */
    fun loadStoredFilter(): ReviewStoredFilter {
        val storedFilter = pref.getString("review_store_filter")
        val filter = if (storedFilter.length != 0) {
            Gson().fromJson(storedFilter, ReviewStoredFilter::class.java).takeUnless {
                it.age == null && it.sex == null && it.skinType == null
            }
        } else {
            null
        }
        return filter ?: ReviewStoredFilter(null, null, null)
    }

    /**
     * Updates the first header cell of the tab, which containers built as a
     * ReviewHeaderFilterCell, setting its filter and whether the filter badge shows.
     */
    fun applyFilter(parentId: Int, updatedFilter: Review.RQ) {
        (containers.items[parentId].headerFilterState.currentList().first() as ReviewHeaderFilterCell).reviewfilter.value = updatedFilter
        (containers.items[parentId].headerFilterState.currentList().first() as ReviewHeaderFilterCell).showFilterBadge.value = updatedFilter.showFilterBadge()
        updatedFilter.toString()
        I_2.p(arrayOf<Any>())
    }

    override fun onLikeClick(card: ReviewContentCard) {
        // The attribution is logged before the login check, so clicks from logged-out users are
        // recorded too.
        loadInitialReviews()
        logAttribution(AttributionKeys.REVIEW_LikeReviewClick, card.reviewContent.getCommonReviewProperty(), null, true)
        if (!recentLoginState.hasAccessToken) {
            requestLogin()
            return
        }
        // The new like state is the opposite of the card's current one; the cast throws if the
        // card's state value is not a ReviewSocialStat.
        val isLike = !(card.likeScrapUiState.value as ReviewContent.ReviewSocialStat).isLike
        viewModelScope.launch(block = ReviewLikeTask(this, card, isLike, null))
    }

    override fun onHospitalClick(item: ReviewContentCard) {
        if (!item.isClickableHospital) {
            return
        }
        // A review without a hospital opens hospitalDetail with id -1L.
        WebNavigator.openWebView(webviewUrlConfiguration.webFrontUrl.hospitalDetail(item.reviewContent.hospital?.id ?: -1L))
    }

    override fun onReportContentToggle(i: Int, reviewContentCard: ReviewContentCard) {
        // Toggles the report content view and then refreshes position i in the card's own tab list
        // so the change is redrawn.
        reviewContentCard.toggleShowReportContent()
        findCardsList(reviewContentCard.parentId.toInt()).refreshItem(i)
    }

    override fun onCardImpression(item: ReviewContentCard) {
    }

    override fun onCardClick(item: ReviewContentCard) {
    }

    /**
     * Logged-out users are sent to login; logged-in users start translation only when the card
     * shows its translate UI, otherwise nothing happens.
     */
    override fun onTranslateClick(card: ReviewContentCard) {
        if (!recentLoginState.hasAccessToken) {
            requestLogin()
        } else if (card.isShowTranslateUi) {
            viewModelScope.launch(block = ReviewTranslateTask(card, this, null))
        }
    }

    override fun onScrapClick(card: ReviewContentCard) {
        loadInitialReviews()
        logAttribution(AttributionKeys.REVIEW_ScrapReviewClick, card.reviewContent.getCommonReviewProperty(), null, true)
        if (!recentLoginState.hasAccessToken) {
            requestLogin()
        } else {
            // Like onLikeClick, the requested scrap state is the inverse of the current one.
            val isScrap = !(card.likeScrapUiState.value as ReviewContent.ReviewSocialStat).isScrap
            viewModelScope.launch(block = ReviewScrapTask(this, card, isScrap, null))
        }
    }

    override fun onEventClick(item: ReviewContentCard) {
        // A null salesEvent does not count as trashed and falls through to opening the event page
        // with id -1L.
        if (item.reviewContent.salesEvent?.trash == true) {
            showTrashedEvent(appContext)
        } else {
            WebNavigator.openWebView(webviewUrlConfiguration.webFrontUrl.eventDetailMobile(item.reviewContent.salesEvent?.id ?: -1L), passedParameter = item.reviewContent.eventQueryParams())
        }
    }

    /**
     * The first tap on a collapsed card only expands it; taps on an expanded card open the photo
     * popup at the tapped index with a copied image list, or null when the review has no images.
     */
    override fun onImageClick(i: Int, card: ReviewContentCard) {
        if (card.isExpanded.value as Boolean) {
            val images = card.reviewContent.images
            val list = images?.let { ArrayList(it) }
            NavigationHelper.navigate(R.id.actionHome_to_reviewPhotoPopup, e0_2.k(Pair("extra_select_index", i), Pair("extra_images", list)), NavTarget.main)
            logAttribution(AttributionKeys.REVIEW_PhotoDetailClick)
        } else {
            card.expandReviewCard()
        }
    }

    override fun onCardAction(item: ReviewContentCard) {
        viewModelScope.launch(block = ReviewActionTask(item, this, null))
    }

    override fun onOptionClick(item: ReviewContentCard) {
        // Unlike onClickTab, this event is not reset to null after being set.
        eventEmitter.value = ReviewEvent(ReviewEventType.OPTION_BOTTOM_SHEET, item.parentId.toInt(), item)
    }
}
