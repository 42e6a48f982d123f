/*
 * Builds and drives the scrap screen's per-category lists: init creates one recycler container for
 * each scrap category, each with its own diff callback, empty-state card, margins and refresh,
 * load-more and retry commands. Fetched pages pass from the per-category use cases through toCards
 * into that container's list state. The returned PageableTemplate is stored in scrapCounts so that
 * onLoadMore can ask for the following page. selectedIndex is shared state: the refresh and retry
 * commands write it before reloadScraps reads it. Review card actions arrive through
 * ReviewCardActionListener, and most network calls run in viewModelScope inside runCatching, so a
 * failure is dropped without touching the lists.
 */
package jalvitro.mobile.ui.screen.my

import android.content.Context
import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.DiffUtil
import appstate.AppState
import appstate.PreferenceStore
import com.fasterxml.jackson.databind.deser.std.e0_2
import display.ScreenSize
import eventcard.EventContentCard
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.CardPadding
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.enums.ScrapCountEnums
import jalvitro.mobile.domain.model.explore.EventContentModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.review.ReviewContent
import jalvitro.mobile.domain.model.tv.TvContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.common.VerticalRecyclerViewWithListStateContainer
import jalvitro.mobile.ui.component.review.ReviewContentCard
import jalvitro.mobile.ui.component.tv.TvContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import hospitalscrap.HospitalScrapUseCase
import io.github.lannelix.antonio.core.state.SubmittableRecyclerViewState
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import event.SingleLiveEvent
import navigation.NavigationController
import navigationhelper.FieldHasher
import recyclerholder.BalloonHolder
import resource.ResourceManager
import reviewcard.ReviewCardActionListener
import reviewcard.ReviewCardAdapterCallback
import reviewlike.ReviewLikeUseCase
import scrap.OptionEvent
import scrap.ReviewCardOption
import scrap.ScrapCountItem
import urlnavigation.UrlNavigator
import usecase.DeepLTranslationsUseCase
import usecase.EventCountUseCase
import usecase.EventScrapsNextUseCase
import usecase.EventScrapsUseCase
import usecase.HospitalScrapsNextUseCase
import usecase.HospitalScrapsUseCase
import app.usecase.ReportMembersUseCase
import usecase.ReviewScrapUseCase
import usecase.ReviewScrapsNextUseCase
import usecase.ReviewScrapsUseCase
import usecase.ReviewSourceContentUseCase
import usecase.TvScrapsNextUseCase
import usecase.TvScrapsUseCase

class MyScrapViewModel(
    private val appContext: Context,
    private val scrapCountUseCase: EventCountUseCase,
    private val scrapReviewsUseCase: ReviewScrapsUseCase,
    private val scrapReviewsNextUseCase: ReviewScrapsNextUseCase,
    private val scrapEventsUseCase: EventScrapsUseCase,
    private val scrapEventsNextUseCase: EventScrapsNextUseCase,
    private val scrapTvsUseCase: TvScrapsUseCase,
    private val scrapTvsNextUseCase: TvScrapsNextUseCase,
    private val scrapHospitalsUseCase: HospitalScrapsUseCase,
    private val scrapHospitalsNextUseCase: HospitalScrapsNextUseCase,
    private val reportMembersUseCase: ReportMembersUseCase,
    // Injected but not kept by this view model.
    deepLTranslationsUseCase: DeepLTranslationsUseCase,
    private val pref: PreferenceStore,
    private val appState: AppState,
    private val reviewScrapUseCase: ReviewScrapUseCase,
    private val reviewLikeUseCase: ReviewLikeUseCase,
    private val tvScrapUseCase: ReviewLikeUseCase,
    private val hospitalScrapUseCase: HospitalScrapUseCase,
    private val eventItemScrapUseCase: ReviewScrapUseCase,
    private val reviewSourceContentUseCase: ReviewSourceContentUseCase,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
    ) : BaseViewModel(), ReviewCardActionListener {
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(2132018151))
    }

    /**
     * Starts with one ScrapCountItem(0, null) per category, so every template is null until a load
     * succeeds. The counts call in init replaces the whole list.
     */
    private val scrapCounts =
        MutableStateFlow(ScrapCountEnums.makeAllScrapEnums().map { ScrapCountItem(0, null) })

    /**
     * One-shot channel for review card menu events, exposed read-only through singleEvent.
     */
    private val _singleEvent = SingleLiveEvent<OptionEvent>()
    val singleEvent: SingleLiveEvent<OptionEvent> = _singleEvent

    // The padding lists are indexed like makeAllScrapEnums().
    private val innerPaddings = listOf(
        CardPadding.ZERO,
        CardPadding.ZERO,
        CardPadding.Padding16,
        CardPadding.Padding16,
    )

    private val outerPaddings = listOf(
        CardPadding.Padding10,
        CardPadding.ZERO,
        CardPadding.ZERO,
        CardPadding.Padding12,
    )

    private val listPaddings = listOf(
        CardPadding.Padding16,
        CardPadding.Padding16,
        CardPadding.Padding16,
        CardPadding.Padding16,
    )
    /**
     * Position of the category that reloadScraps will fetch. The refresh and retry commands set it
     * before they call back into this view model.
     */
    private val selectedIndex = MutableStateFlow(0)
    /**
     * Holds one container per category, in makeAllScrapEnums order. Lookups use items[ordinal], so
     * they stay correct only while that order matches the enum ordinals.
     */
    private val recyclerContainers: BalloonHolder

    init {
        // Count loading is launched without waiting for it. On failure, scrapCounts keeps its
        // zeroed placeholders.
        viewModelScope.launch {
            runCatching {
                scrapCountUseCase()
            }.onSuccess { counts ->
                scrapCounts.value = counts
            }
        }

        val holder = BalloonHolder()
        // Every index here also indexes the three padding lists and the four empty-text ids, so
        // there can be at most four categories. For example, index 3 gets listPaddings Padding16,
        // innerPaddings Padding16 and outerPaddings Padding12.
        ScrapCountEnums.makeAllScrapEnums().mapIndexed { index, scrapCountEnums ->
            @Suppress("UNCHECKED_CAST")
            val diffItemCallback = if (scrapCountEnums.ordinal == ScrapCountEnums.TREATMENT_REVIEW.ordinal) {
                // Only the treatment review list compares items with ReviewCardAdapterCallback.
                // Every other list, and every empty state, uses HashDiffItemCallback.
                ReviewCardAdapterCallback() as DiffUtil.ItemCallback<Any>
            } else {
                HashDiffItemCallback<Any>()
            }
            fg.a_2.a.m("$scrapCountEnums $diffItemCallback")

            // The empty-state text is picked by position, not by enum, so it depends on the same
            // ordering as the padding lists.
            val emptyString = resourceManager.getString(
                listOf(2132018696, 2132018698, 2132018697, 2132018699)[index],
            )
            // A separate state holding a single EmptyContentCard, filled once here and passed to
            // the container next to the real list state.
            val emptyContentState = SubmittableRecyclerViewState<Any>(HashDiffItemCallback()).apply {
                e(
                    arrayListOf<Any>(
                        EmptyContentCard(
                            title = emptyString,
                            titleTextSize = a_2.s(appContext, 0.7f),
                        ),
                    ),
                    null,
                )
            }

            // The container id is the ordinal. onLoadMore receives this id and turns it back into
            // a position and an enum.
            holder.items.add(
                VerticalRecyclerViewWithListStateContainer(
                    scrapCountEnums.ordinal.toLong(),
                    SubmittableRecyclerViewState(diffItemCallback),
                    emptyContentState,
                    MutableLiveData(ListLoadingType.INITIALIZED),
                    itemOrdinaryMargin = listPaddings[index],
                    itemStartMargin = innerPaddings[index],
                    itemEndMargin = outerPaddings[index],
                    onLoadMoreCommand = ::onLoadMore,
                    onRefreshCommand = {
                        selectedIndex.value = index
                        reloadScraps()
                    },
                    onRetryCommand = {
                        selectedIndex.value = index
                        onLoadMore(index.toLong())
                    },
                ),
            )
        }
        // Assigned only after every container exists. makeReviewCards reads it later, from
        // coroutines that start after construction.
        recyclerContainers = holder
    }

    /**
     * The card flag is true only for the last element: with 3 contents, only index 2 gets true.
     */
    private fun makeEventCards(
        contents: List<EventContentModel>,
    ): List<EventContentCard> =
        contents.mapIndexed { index, content ->
            EventContentCard(
                0,
                content,
                contents.size - 1 == index,
                ::onClickEvent,
                false,
                loginRequiredState().hasAccessToken,
            ) {
                // Scrap failures from the card are swallowed by runCatching, and the list is not
                // changed.
                viewModelScope.launch {
                    runCatching { eventItemScrapUseCase(content) }
                }
            }
        }

    /**
     * Review cards share the recycled view pool of the review container, and get the like point
     * text, or an empty string when appState has no point model.
     */
    private fun makeReviewCards(
        reviews: List<ReviewContent>,
    ): ArrayList<ReviewContentCard> =
        ReviewContentCard.createCards(
            ScrapCountEnums.TREATMENT_REVIEW.ordinal.toLong(),
            reviews,
            loginRequiredState(),
            recyclerContainers.items[ScrapCountEnums.TREATMENT_REVIEW.ordinal].recycledViewPool,
            appState.pointModel?.treatmentReviewLikePoint.orEmpty(),
            ScreenSize.width(appContext),
            actionListener = this,
        )

    private fun makeTvCards(contents: List<TvContent>): List<TvContentCard> = contents.map { content ->
        TvContentCard(
            content,
            ImageTemplate.from(content.tv?.videoId, content.tv?.videoThumbnailImage),
            false,
            loginRequiredState().hasAccessToken,
            { onTvClick(content) },
            ::onTvOpen,
        )
    }.toList()

    /**
     * HOSTPITAL, and any other unmatched category, falls through and returns the raw templates
     * unchanged as list items. Each typed branch keeps only templates of its own type, so items of
     * any other type are dropped.
     */
    private fun toCards(scrapCountEnums: ScrapCountEnums, templates: List<Any?>): List<Any?> =
        when (scrapCountEnums) {
            ScrapCountEnums.TREATMENT_REVIEW -> makeReviewCards(templates.filterIsInstance<ReviewContent>())
            ScrapCountEnums.EVENT -> makeEventCards(templates.filterIsInstance<EventContentModel>())
            ScrapCountEnums.TV -> makeTvCards(templates.filterIsInstance<TvContent>())
            else -> templates
        }

    /**
     * The card is found by indexOf, which compares with equals. A card that is not in the list
     * gives -1 and nothing is changed.
     */
    private fun removeReviewCard(card: ReviewContentCard) {
        val state = viewState<ReviewContentCard>(ScrapCountEnums.TREATMENT_REVIEW)
        val findIndex = state.a().indexOf(card)
        if (findIndex > -1) {
            state.c(findIndex)
        }
    }

    private fun onHospitalClick(content: HospitalContent) {
        UrlNavigator.navigate(
            webviewUrlConfiguration.webFrontUrl.hospitalDetailTabbedEvent(content.hospital?.id ?: -1L),
        )
        logEvent(
            AttributionKeys.MY_HospitalAtMyScrapClick,
            content.commonEventProperty,
            content.exceptBrazeEventProperty,
        )
    }

    /**
     * Replaces the template only at parentId and copies the other items as they are. The change is
     * made inside MutableStateFlow.update, so a concurrent count update is not lost.
     */
    private fun updatePageTemplate(parentId: Int, pageableTemplate: PageableTemplate) =
        scrapCounts.update { items ->
            items.mapIndexed { id, item ->
                if (id == parentId) item.copy(template = pageableTemplate) else item
            }
        }

    /**
     * The confirm action passed in runs only if the user confirms the dialog.
     */
    fun showConfirmDialog(function: () -> Unit) {
        showConfirmDialogFromModel(
            dialogTitle = resourceManager.getString(2132018700),
            cancelButtonLabel = resourceManager.getString(2132017479),
            confirmButtonLabel = resourceManager.getString(2132017467),
            onConfirmCommand = function,
        )
    }

    /**
     * Assumes every item in the review list is a ReviewContentCard. If no card has the given id,
     * first throws NoSuchElementException.
     */
    @Suppress("UNCHECKED_CAST")
    fun findReviewCard(reviewId: Long): ReviewContentCard =
        (viewState<Any>(ScrapCountEnums.TREATMENT_REVIEW).a().toList() as List<ReviewContentCard>)
            .first { it.reviewContent.id == reviewId }

    fun listStateOf(scrapCountEnums: ScrapCountEnums): MutableLiveData<ListLoadingType> =
        recyclerContainers.items[scrapCountEnums.ordinal].listState

    /**
     * Loads the first page of the selected category and replaces its list. On failure, the list,
     * the stored template and the loading state all stay as they were.
     */
    fun reloadScraps() {
        viewModelScope.launch {
            // Read inside the coroutine, so this uses the value at launch time.
            val position = selectedIndex.value
            val scrapCountEnums = ScrapCountEnums.values()[position]
            runCatching {
                when (scrapCountEnums) {
                    ScrapCountEnums.TREATMENT_REVIEW -> scrapReviewsUseCase()
                    ScrapCountEnums.EVENT -> scrapEventsUseCase()
                    ScrapCountEnums.HOSTPITAL -> scrapHospitalsUseCase()
                    ScrapCountEnums.TV -> scrapTvsUseCase()
                }
            }.onSuccess { template ->
                viewState<Any?>(scrapCountEnums).e(toCards(scrapCountEnums, template.templates), null)
                // Stores the new template, which onLoadMore needs as the cursor for the next page.
                updatePageTemplate(position, template)
                listStateOf(scrapCountEnums).value = ListLoadingType.INITIALIZED
            }
        }
    }

    /**
     * The cast is unchecked; a wrong T only fails later, when items are read.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T> viewState(scrapCountEnums: ScrapCountEnums): SubmittableRecyclerViewState<T> =
        recyclerContainers.items[scrapCountEnums.ordinal].recyclerViewState as SubmittableRecyclerViewState<T>

    /**
     * Appends the next page for the container whose id is given. If no first page has been stored
     * yet, the template is null and nothing is requested.
     */
    private fun onLoadMore(id: Long) {
        val position = id.toInt()
        val scrapCountEnums = ScrapCountEnums.values()[position]
        val template = scrapCounts.value[position].template ?: return
        viewModelScope.launch {
            runCatching {
                when (scrapCountEnums) {
                    ScrapCountEnums.TREATMENT_REVIEW -> scrapReviewsNextUseCase(template)
                    ScrapCountEnums.EVENT -> scrapEventsNextUseCase(template)
                    ScrapCountEnums.HOSTPITAL -> scrapHospitalsNextUseCase(template)
                    ScrapCountEnums.TV -> scrapTvsNextUseCase(template)
                }
            }.onSuccess { nextTemplate ->
                val state = viewState<Any?>(scrapCountEnums)
                // The new cards are placed after a copy of the current items, so earlier pages
                // stay in place.
                state.e(state.a().toList() + toCards(scrapCountEnums, nextTemplate.templates), null)
                updatePageTemplate(position, nextTemplate)
            }
        }
    }

    private fun onClickEvent(content: EventContentModel) {
        UrlNavigator.navigate(webviewUrlConfiguration.webFrontUrl.eventDetailMobile(content.id))
    }

    private fun onTvOpen(content: TvContent) {
        UrlNavigator.navigate(webviewUrlConfiguration.webFrontUrl.tvDetail(content.tv?.id ?: -1L))
    }

    /**
     * Guests get the login prompt and no request is sent.
     */
    private fun onTvClick(content: TvContent) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
            return
        }
        viewModelScope.launch {
            runCatching { tvScrapUseCase(null, content.id, false) }
        }
    }

    override fun onLikeClicked(item: ReviewContentCard) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
        } else {
            // The requested state is the opposite of the card's current like flag. The card's
            // original status is updated only after the call succeeds.
            val wantLikeStatus = !(item.likeScrapUiState.value as ReviewContent.ReviewSocialStat).isLike
            viewModelScope.launch {
                runCatching {
                    reviewLikeUseCase(null, item.reviewContent.id, wantLikeStatus)
                }.onSuccess {
                    item.updateOriginalLikeStatus(wantLikeStatus)
                }
            }
        }
    }

    override fun onHospitalClicked(item: ReviewContentCard) {
        // Cards whose hospital cannot be clicked ignore the tap.
        if (!item.isClickableHospital) return

        // A review with no hospital falls back to id -1 in the URL.
        UrlNavigator.navigate(webviewUrlConfiguration.webFrontUrl.hospitalDetail(item.reviewContent.hospital?.id ?: -1L))
    }

    override fun onReviewReport(position: Int, reviewContentCard: ReviewContentCard) {
        // The card's report content is toggled first, and then the card's position is passed to
        // the review list state.
        reviewContentCard.toggleShowReportContent()
        viewState<Any>(ScrapCountEnums.TREATMENT_REVIEW).c(position)
    }

    override fun onScrapClicked(item: ReviewContentCard) {

    }

    override fun onShareClick(item: ReviewContentCard) {

    }

    override fun onTranslateContent(card: ReviewContentCard) {
        // Cards that hide the translate UI ignore the request.
        if (!card.isShowTranslateUi) return

        viewModelScope.launch {
            card.translate()
        }
    }

    override fun onCommentReport(item: ReviewContentCard) {
        if (!loginRequiredState().hasAccessToken) {
            showLoginRequired()
        } else {
            // The report is sent only after the user confirms. The card is toggled and removed
            // only when the call returns true; false or a failure leaves it in place.
            showConfirmDialog {
                viewModelScope.launch {
                    runCatching {
                        reportMembersUseCase(item.reviewContent.id)
                    }.onSuccess { isReportSuccess ->
                        if (isReportSuccess) {
                            item.toggleShowReportContent()
                            removeReviewCard(item)
                        }
                    }
                }
            }
        }
    }

    override fun onEventClicked(item: ReviewContentCard) {
        // Events that were trashed show a message instead of opening the page.
        if (item.reviewContent.salesEvent?.trash == true) {
            showDeletedEventMessage(appContext)
            return
        }
        UrlNavigator.navigate(
            webviewUrlConfiguration.webFrontUrl.eventDetailMobile(item.reviewContent.salesEvent?.id ?: -1L),
            queryString = item.reviewContent.eventQueryParams(),
        )
    }

    override fun onComeReview(position: Int, card: ReviewContentCard) {
        // The first tap on a collapsed card only expands it. Once it is expanded, a tap opens the
        // photo detail with that position as the selected index.
        if (card.isExpanded.value) {
            val images = card.reviewContent.images
            FieldHasher.navigate(
                R.id.photo_review_detail_fragment,
                e0_2.k(
                    "extra_select_index" to position,
                    "extra_images" to images?.let { ArrayList(it) },
                ),
                NavigationController,
            )
        } else {
            card.expandReviewCard()
        }
    }

    override fun onReplyComment(item: ReviewContentCard) {
        viewModelScope.launch {
            runCatching {
                // The detail page opens with the id returned by this lookup, not with the review's
                // own id.
                reviewSourceContentUseCase(item.reviewContent.id)
            }.onSuccess {
                UrlNavigator.navigate(webviewUrlConfiguration.webFrontUrl.hospitalReviewDetail(it.id))
            }
        }
    }

    override fun onMyReviewMenuSelected(item: ReviewContentCard) {
        menuOptionClickEvent(ReviewCardOption.OPTION_BOTTOM_SHEET, item)
    }

    private fun menuOptionClickEvent(
        option: ReviewCardOption,
        item: ReviewContentCard,
    ) {
        // The card's parentId is narrowed to Int for the event.
        _singleEvent.value = OptionEvent(item.parentId.toInt(), item)
    }
}
