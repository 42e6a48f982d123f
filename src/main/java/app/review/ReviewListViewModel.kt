/*
 * Drives the screen for the user's reviews, with one list of reviews still to write and one of
 * reviews already written. Construction starts the first written-reviews page, kept in firstLoad,
 * and separately a point-state load; the writable list loads only when loadWritableReviews is
 * called. Each load calls the review service directly. On HTTP 200 it reads the body; otherwise it
 * parses the error body with Gson. It stops without changes on a thrown request, a parse exception
 * or an unsuccessful result. Results become cells in DiffListManagers whose state lives in
 * MutableLiveData, and cards wrapping those managers are appended to sectionList, while clicks
 * post MoveAction navigation through EventBus or open a web page.
 */
package app.review
import jalvitro.mobile.domain.attribution.AttributionKeys
import app.common2.getAvailableHeight
import jalvitro.mobile.R

import kotlinx.coroutines.flow.StateFlow as F0
import usecase.GetPointModelUseCase
import usecase.GetWritableReviewUseCase
import usecase.GetMyReviewsUseCase
import usecase.MyReviewsNextUseCase
import usecase.WriteableStatusUseCase
import jalvitro.mobile.domain.model.ui.point.PointModel
import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.api.ReviewRepository
import app.common.LocalizedStringResolver
import app.api.ReviewRepository as ReviewDataSource
import app.deeplink.AppNavigator
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.list.ItemListController
import app.remoteconfig.ApplicationStateManager
import app.review.listener.MyReviewCard
import app.review.listener.MyReviewCell
import app.review.listener.LanleVexCell
import app.review.listener.WritableReviewCard
import app.review.listener.WritableReviewCell
import app.ui.AppViewModel
import com.google.gson.Gson
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent
import app.dialog.EventBus
import app.dialog.MoveAction
import app.core.BundleFactory
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.launch
import app.ui.host.ActionDispatcher

/**
 * 내 후기 관리 (작성할 후기 + 작성한 후기) ViewModel
 */
class ReviewListViewModel(
    private val appContext: Context,
    // 작성할 후기 목록
    private val getWritableReviewUseCase: GetWritableReviewUseCase,
    // 내가 작성한 후기 목록
    private val myReviewsUseCase: GetMyReviewsUseCase,
    private val myReviewsNextUseCase: MyReviewsNextUseCase,
    // 후기작성 가능 상태 조회
    val writeableStatusUseCase: WriteableStatusUseCase,
    val getPointModelUseCase: GetPointModelUseCase,
    private val appState: ApplicationStateManager,
    val resourceManager: LocalizedStringResolver,
    private val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {

    /**
     * Cards are only ever appended here. Each successful writable load adds another
     * WritableReviewCard, and nothing shown removes or deduplicates them.
     */
    val sectionList = ItemListController()

    /**
     * The title is resolved once, at construction, from the localized string resources.
     */
    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.tabbar_myreviews),
        )
    }

    val writableList = DiffListManager(HashDiffItemCallback())
    /**
     * Starts as INITIALIZED and is only ever set to EMPTY by the writable load, never reset.
     */
    val writableState = MutableLiveData(ListLoadingType.INITIALIZED)

    val myReviewsList = DiffListManager(HashDiffItemCallback())
    /**
     * Starts as INITIALIZED and is set to EMPTY only when both the shown list and the fetched page
     * are empty.
     */
    val myReviewsState = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * Paging cursor for written reviews. null means no page has been fetched, so the first-page
     * endpoint is used; a non-empty string is the next cursor; an empty string means paging has
     * ended.
     */
    var myReviewRequest = Review.MyReviewRQ(null)
    /**
     * Must be assigned before loadWritableReviews builds cells, or reading this lateinit throws
     * UninitializedPropertyAccessException.
     */
    lateinit var point: F0<PointModel>

    /** The first page of written reviews that construction loads; the screen's refresh waits for it. */
    var firstLoad: kotlinx.coroutines.Job? = null

    /**
     * Kotlin runs initializers in declaration order, so this launch is started before pager and
     * the point-state init. Passing true keeps this load from adding a MyReviewCard.
     */
    init {
        firstLoad = viewModelScope.launch {
            MyReviewsInitLoad(this@ReviewListViewModel)()
        }
    }

    internal val pager = ThrottledLiveData<Any?>()

    /**
     * This coroutine runs independently of firstLoad, and nothing here orders the two loads.
     */
    init {
        viewModelScope.launch {
            loadPointState()
        }
    }

    /**
     * 작성할 후기 조회
     */
    suspend fun loadWritableReviews() {
        // A request that fails (no network) ends the load; the lists stay as they were.
        val response = runCatching {
            (getWritableReviewUseCase.target as ReviewDataSource as ReviewRepository).reviewService.writableReviews()
        }.getOrElse { return }

        // A 200 yields the body, any other code parses the error body as WritableReviewRS, and any
        // exception yields null. For example, a 500 whose JSON says the call failed leads to the
        // early return below.
        val result = run {
            try {
                if (response.code() == 200)
                    return@run response.body()
                else
                    return@run response.errorBody()?.let {
                        Gson().fromJson(
                            it.string(), Review.WritableReviewRS::class.java
                        )
                    }
            } catch (ex: Exception) {
                return@run null
            }
        }

        result?.let {
            // An unsuccessful result returns before any list or card is touched.
            if (!it.isSuccess) return

            val list = DataModelMapper.convertReview(it.payload, appState.isBountyEnabled)

            // Each item becomes a cell that shares point and the two click handlers. submitList
            // replaces the whole writable list, so earlier cells are not kept.
            list.map { item ->
                WritableReviewCell(item, point, ::onClickWrite, ::onClickEvent)
            }.let { cells ->
                writableList.submitList(cells, null)
            }

            // A non-empty result does not move the state back from EMPTY set by an earlier load.
            if (list.isEmpty()) {
                writableState.value = ListLoadingType.EMPTY
            }

            // writable adapter 셋 등록
            sectionList.items.add(
                WritableReviewCard(
                    writableList, EmptyContentCard(
                        title = resourceManager.getString(R.string.empty_writable),
                        height = appContext.getAvailableHeight(0.7f)
                    ), writableState, { _ ->

                    }, LanleVexCell(
                        point, {
                            // The receipt review banner: writes a receipt review (as the banner click of LambdaDispatcher kind 6).
                            EventBus.post(MoveAction(R.id.action_to_receipt_review_type, BundleFactory.bundleOf("extra_receipt_review_type" to jalvitro.mobile.domain.model.review.LanleVexType.LanleVex)))
                        }
                    )
                )
            )
        }
    }

    /**
     * A missing option counts as no trash event. A trash event only shows the default error;
     * otherwise the event detail page opens with the option's query parameters.
     */
    fun onClickEvent(item: WriteReviewContent) {
        val trashEvent = item.option?.trashEvent ?: false
        if (trashEvent) {
            appContext.showDefaultError()
        } else {
            AppNavigator.openWebPage(
                url = webviewUrlConfiguration.webFrontUrl.eventDetailMobile(id = item.require.eventId),
                extraParam = item.option?.eventQueryParams()
            )
        }
    }

    /**
     * 작성한 후기 조회
     */
    suspend fun loadMyReviews(isFirstLoad: Boolean) {

        // An empty-string cursor means the last page was already read, so the call returns before
        // any request. null still passes, so the first page is fetched.
        if (myReviewRequest.next != null && myReviewRequest.next?.isEmpty() == true) return

        val response = runCatching {
            // A non-empty cursor requests the next page, and a null cursor requests the first
            // page.
            if (!myReviewRequest.next.isNullOrEmpty()) {
                val next = myReviewRequest.next
                (myReviewsNextUseCase.target as ReviewDataSource as ReviewRepository).reviewService.myReviewsNext(
                    next
                )
            } else {
                (myReviewsUseCase.target as ReviewDataSource as ReviewRepository).reviewService.myReviews()
            }
        }.getOrElse { return }

        // The parsing matches the writable load, but takeIf also drops unsuccessful results, so
        // result is null in every failure case.
        val result = run {
            try {
                if (response.code() == 200)
                    return@run response.body()
                else
                    return@run response.errorBody()?.let {
                        Gson().fromJson(
                            it.string(), Review.MyReviewRS::class.java
                        )
                    }
            } catch (ex: Exception) {
                return@run null
            }
        }?.takeIf { it.isSuccess }

        result?.run {
            // A missing pageable or next sets next to empty, so no further page is
            // requested.
            myReviewRequest = myReviewRequest.copy(
                next = payload.pageable?.next ?: ""
            )

            val list = DataModelMapper.convert(payload)
            myReviewsList.run {
                // EMPTY needs both lists empty. If the first page returns 0 items the state
                // becomes EMPTY; if a later page returns 0 after 10 shown items, the state stays
                // unchanged.
                if (currentList().isEmpty() && list.isEmpty()) {
                    myReviewsState.value = ListLoadingType.EMPTY
                }

                list.map {
                    MyReviewCell(it, ::onClickDetail, ::onClickEvent)
                }.let {
                    // New cells are appended to the current ones. For example, 10 shown plus a
                    // page of 5 submits 15 cells.
                    submitList(currentList() + it, null)
                }
            }

            // Only calls with isFirstLoad false add a card, and every such successful call adds
            // another MyReviewCard.
            if (!isFirstLoad) {
                sectionList.items.add(
                    MyReviewCard(
                        myReviewsList,
                        EmptyContentCard(
                            title = resourceManager.getString(R.string.empty_my_reviews),
                            height = appContext.getAvailableHeight(0.7f)
                        ),
                        myReviewsState,
                        ActionDispatcher(0, this@ReviewListViewModel, ReviewListViewModel::class.java, "onLoadMoreMyReview", "onLoadMoreMyReview()V", 0, 17)
                    )
                )
            }
        }
    }

    /** Opens the review writing screen for [item] (SearchActionForwarder kind 1). */
    fun onWriteReviewClick(item: WriteReviewContent) {
        // The whole item is passed to the writing screen in the bundle under "extra_review_item".
        EventBus.post(MoveAction(R.id.action_to_write_review, BundleFactory.create("extra_review_item" to item)))
    }

    /** A writable review's write button. */
    fun onClickWrite(item: WriteReviewContent) = onWriteReviewClick(item)

    /** Opens the detail of one of the user's reviews ("extra_id", MY view type), as the home list opens its reviews. */
    fun onClickDetail(item: WriteReviewContent) {
        // The detail screen receives the review id and the MY view type.
        val bundle = BundleFactory.create(
            "extra_id" to item.require.reviewId,
            "extra_detail_view_type" to Constants.ReviewDetailViewType.MY,
        )
        // Navigation uses a numeric destination id rather than a named resource.
        EventBus.post(MoveAction(2131361954, bundle))
    }

    /** Logs [eventKey] (LambdaDispatcher kind 6: the receipt-review banner click). */
    fun trackAttribution(eventKey: AttributionKeys) = logAttributionEvent(eventKey)
}
