/*
 * Builds the "my review" screen from two server lists: reviews the user can still write, and
 * reviews the user has already written. Each list has its own DiffListAdapter and loading-status
 * LiveData. A successful load wraps the adapter in a holder item (BalloonItem or LoadMoreItem) and
 * appends it to balloonHolder.items. The two init blocks launch both loads at construction, and
 * each failure path simply returns without adding anything. The written-reviews list is paged
 * through the next token kept in myReviewRequest, and each page is appended to the adapter's
 * current list.
 */
package jalvitro.mobile.ui.screen.review.my

import usecase.GetPointModelUseCase
import usecase.GetWritableReviewUseCase
import usecase.MyReviewsNextUseCase
import app.usecase.MyReviewsUseCase
import usecase.WriteableStatusUseCase
import state.AppState
import helper.CalendarSelectionHelper
import navigation.openUrl
import jalvitro.mobile.domain.model.ui.point.PointModel
import adapter.BalloonHolder
import app.diff.DiffListAdapter
import android.content.Context
import android.support.v4.media.session.a_2
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.review.Review
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import resource.ResourceManager
import api.ApiClient
import item.BalloonItem
import item.LoadMoreItem
import item.PointClickAction
import item.ReviewItem
import item.WriteReviewItem

class MyReviewViewModel(
    val appContext: Context,
    private val getWritableReviewUseCase: GetWritableReviewUseCase,
    private val myReviewsUseCase: MyReviewsUseCase,
    private val myReviewsNextUseCase: MyReviewsNextUseCase,
    private val writeableStatusUseCase: WriteableStatusUseCase,
    private val getPointModelUseCase: GetPointModelUseCase,
    val appState: AppState,
    private val resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {

    /**
     * [BalloonHolder]
     */
    val balloonHolder = BalloonHolder<Any>()

    /**
     * title bar
     */
    val titleBarModel = TitleBarModel().apply {
        init(
            titleText = resourceManager.getString(R.string.myReview),
        )
    }

    /**
     * Assigned only after a successful writable-review response, so reading it before then throws
     * for an uninitialized lateinit property.
     */
    private lateinit var point: PointModel

    /**
     * 리뷰 작성 목록
     */
    val diffListAdapter = DiffListAdapter(HashDiffItemCallback())
    /**
     * Starts as INITIALIZED and is set to EMPTY here only when the writable list comes back empty;
     * the BalloonItem observes this same instance.
     */
    val listLoadingStatus = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * 내 리뷰 리스트
     */
    val myReviewAdapter = DiffListAdapter(HashDiffItemCallback())
    val myReviewLoadingStatus = MutableLiveData(ListLoadingType.INITIALIZED)

    /**
     * next is null before the first page is loaded, holds a token while more pages exist, and
     * becomes "" once the server reports no further page.
     */
    private var myReviewRequest = Review.MyReviewRQ(null)

    init {
        // Property initializers and init blocks run in source order, so this launch happens before
        // calendarSelectionHelper is created. Both loads append to the same balloonHolder.items
        // list, so the order of the held items depends on which load reaches its add first.
        viewModelScope.launch { loadWritableReviews() }
    }

    val calendarSelectionHelper = CalendarSelectionHelper()

    init {
        viewModelScope.launch { loadMyReviews() }
    }

    private suspend fun loadWritableReviews(){
        // A failed request ends the load here, before the response is parsed below.
        val httpResponse = try {
            (getWritableReviewUseCase.client as ApiClient).service.writableReviews()
        } catch (e: Exception) {
            // On an exception the adapter stays unsubmitted, no BalloonItem is added and
            // listLoadingStatus stays INITIALIZED.
            return
        }

        //실패 응답이면 에러 바디를 파싱합니다.
        val writableReviewRS = try {
            // Only status 200 reads body(); every other code parses the error body as the same
            // response type, so isSuccess can still be checked below.
            if(httpResponse.code() == 200){
                httpResponse.body()
            }else{
                httpResponse.errorBody()?.string()?.let {
                    Gson().fromJson(it, Review.WritableReviewRS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        writableReviewRS?.let { response ->
            if(!response.isSuccess){
                // An unsuccessful payload leaves the screen exactly as an exception does.
                return
            }

            // The stored points are read before the items and the balloon use them; this waits
            // until a point model has been stored.
            point = getPointModelUseCase().filterNotNull().first()
            // The locale from appState is passed into the conversion.
            val writeReviewContents = DataModelMapper.convertReview(response.payload, appState.locale)

            diffListAdapter.submitList(
                writeReviewContents.map { writeReviewContent ->
                    WriteReviewItem(
                        writeReviewContent = writeReviewContent,
                        point = point,
                        clickWrite = ::onClickWrite,
                        clickEvent = ::onClickEvent
                    )
                },
                null
            )

            if(writeReviewContents.isEmpty()){
                // A non-empty list leaves the status untouched, so it stays INITIALIZED.
                listLoadingStatus.value = ListLoadingType.EMPTY
            }

            //동그란 말풍선에 들어갈 아이템 추가
            balloonHolder.items.add(
                BalloonItem(
                    diffListAdapter = diffListAdapter,
                    emptyCard = EmptyContentCard(
                        title = resourceManager.getString(R.string.emptyWritableReviews),
                        icon = a_2.s(appContext, 0.7f)
                    ), //리스트가 비어있을때 보여줄 화면입니다.
                    loadingStatus = listLoadingStatus, //리스트의 현재 로딩 상태입니다.
                    clickRetry = ::retryAction, //로딩에 실패했을때 재시도 액션입니다.
                    clickPoint = PointClickAction(
                        pointModel = point,
                        requestPoint = ::requestPoint,
                    ),
                )
            )
        }
    }

    private fun onClickEvent(writeReviewContent: WriteReviewContent) {
        // A null option counts as not trashed and falls through to opening the event page.
        if(writeReviewContent.option?.trashEvent == true){
            showErrorMessage(appContext)
        }else{
            val webUrl = webviewUrlConfiguration.webFrontUrl.eventDetailMobile(writeReviewContent.require.eventId)
            // This is null when option is null, and then the URL is opened with null query params.
            val queryParams = writeReviewContent.option?.eventQueryParams()

            webUrl.openUrl(queryParams = queryParams)
        }
    }

    /**
     * Unlike the writable load, an exception thrown by either request below is not caught here and
     * propagates to the caller.
     */
    suspend fun loadMyReviews(callbackLoadingStatus: Boolean = false){
        //넥스트 페이지가 없으면 return
        if(myReviewRequest.next?.isEmpty() == true){
            return
        }

        //리스트가 비어있으면 처음 조회
        val httpResponse = if(myReviewRequest.next != null){
            (myReviewsNextUseCase.client as ApiClient).service.myReviewsNext(myReviewRequest.next!!)
        }else{
            (myReviewsUseCase.client as ApiClient).service.myReviews()
        }

        //실패 응답이면 에러 바디를 파싱합니다.
        val myReviewRS = try {
            if(httpResponse.code() == 200){
                httpResponse.body()
            }else{
                httpResponse.errorBody()?.string()?.let {
                    Gson().fromJson(it, Review.MyReviewRS::class.java)
                }
            }
        } catch (e: Exception) {
            null
        }

        // A null pageable or next stores an empty string, so no further page is requested.
        myReviewRS?.takeIf { it.isSuccess }?.let { response ->
            myReviewRequest = myReviewRequest.copy(
                next = response.payload.pageable?.next.orEmpty().ifEmpty {
                    //다음 페이지가 없으면 빈 문자열로
                    ""
                }
            )

            val myReviewContents = DataModelMapper.convert(response.payload)

            //기존 리스트와 새로 받은 리스트가 모두 비어있으면 리스트가 비어있는 상태
            if(myReviewAdapter.currentList.isEmpty() && myReviewContents.isEmpty()){
                myReviewLoadingStatus.value = ListLoadingType.EMPTY
            }

            // Pages are appended by concatenating onto the current list rather than replacing it.
            myReviewAdapter.submitList(
                myReviewAdapter.currentList + myReviewContents.map { reviewContent ->
                    ReviewItem(
                        content = reviewContent,
                        clickedUnfold = ::onClickDetail,
                        clickEvent = ::onClickEvent
                    )
                },
                null
            )

            // The default false, used by the init load, adds one LoadMoreItem for this adapter.
            // Passing true appends a page without adding another holder item. A failed first load
            // adds no LoadMoreItem at all.
            if(!callbackLoadingStatus){
                balloonHolder.items.add(
                    LoadMoreItem(
                        diffListAdapter = myReviewAdapter,
                        loadingStatus = myReviewLoadingStatus,
                        allItemEmptyCard = EmptyContentCard(
                            title = resourceManager.getString(R.string.emptyReviews),
                            icon = a_2.s(appContext, 0.7f)
                        ),
                        clickedLoadMore = ::onLoadMoreMyReview,
                    )
                )
            }
        }
    }

}
