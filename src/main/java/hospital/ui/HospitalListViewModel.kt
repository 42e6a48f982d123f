/*
 * Drives a screen built from a fixed stack of cards, one of which holds a paged hospital list.
 * Construction builds the title bar, seeds the list with a loading placeholder, builds the card
 * controller and then fetches the first page. Later pages come through loadMore, which uses the
 * next URL stored from the previous response, and every page is appended to the same
 * DiffListManager. Hospital cards send scrap taps to doScrapAction, which updates that hospital's
 * scrap flow. Detail taps emit a reservation deep link followed by a back event.
 */
package hospital.ui

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.home.cards.ItemDiffCallback
import binding.BindableItem
import app.common.LocalizedStringResolver
import app.common2.getAvailableHeight
import app.compat.buildPromotionCards
import app.core.resolveImageBaseUrl
import app.list.DiffListManager
import app.list.ItemListController
import app.ixvinix.GetFrayHospitalsUseCase
import app.ui.AppViewModel
import app.ui.extensions.appendItems
import app.usecase.ScrapToggler
import com.google.gson.Gson
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

class HospitalListViewModel(
    private val context: Context,
    private val resourceManager: LocalizedStringResolver,
    val getFrayHospitalsUseCase: GetFrayHospitalsUseCase,
    val hospitalScrapUseCase: ScrapToggler,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {
    /**
     * Cursor for the next page. When it is null or empty, fetchHospitalsFromNextUrl does nothing.
     */
    var nextUrl: String? = null
    /**
     * Kept so loadMore can return while a page request is still running.
     */
    private var loadMoreJob: Job? = null
    /**
     * The order of this list sets the order of the cards in controller.
     */
    private val cardTypes = listOf(GoodsTitleCard, GoodsDetailFloatingCard, DummyCard, ProtectedBarCard)
    val titleBarModel: TitleBarModel = TitleBarModel().apply {
        setTitle(resourceManager.getString(2132019047))
        setBack(true)
        // Back taps run navigateBack in viewModelScope, so the coroutine is cancelled along with
        // the view model.
        onBackEvent = {
            viewModelScope.launch {
                navigateBack()
            }
        }
    }
    /**
     * Starts with a single LoadingModel, so the list shows a placeholder until the first page
     * arrives.
     */
    val hospitalListState = DiffListManager(ItemDiffCallback()).also { it.submitList(listOf(LoadingModel), null) }
    private val isLoading = MutableStateFlow(false)
    /**
     * Declared after hospitalListState and isLoading because the card built here reads both.
     * Kotlin runs initializers in order, so declaring this earlier would pass nulls.
     */
    val controller = ItemListController().apply {
        items.addAll(cardTypes.map {
            // ProtectedBarCard becomes the list card. Every other type becomes an image cell whose
            // URL is titleFormat filled with the image base URL.
            when (it) {
                is ProtectedBarCard -> FraySearchCardFragment(it.titleRes, hospitalListState, isLoading.asStateFlow(), ::loadMore)
                else -> ImageWebViewCell(it.titleRes, String.format(it.titleFormat, context.resolveImageBaseUrl()))
            }
        })
        refresh()
    }

    init {
        fetchHospitals()
    }

    /**
     * Requests the first page with a null URL. On success it stores the next cursor, sets
     * isLoading to whether hospitals came back, and appends models built with isClear true. A
     * successful empty page therefore appends the empty card, and any failure does the same.
     */
    fun fetchHospitals() {
        viewModelScope.launch {
            val response = getFrayHospitalsUseCase(null)

            if (response.isSuccess) {
                nextUrl = response.getOrThrow().next
            }

            if (response.isSuccess) {
                isLoading.value = response.getOrThrow().hospitals.isNotEmpty()
            }

            if (response.isSuccess) {
                hospitalListState.appendItems(
                    buildHospitalModels(response.getOrThrow().hospitals, isClear = true)
                )
            } else {
                hospitalListState.appendItems(emptyCards())
            }
        }
    }

    fun loadMore() {
        // A call while the job is running returns at once, so repeated scroll triggers cannot
        // append the same page twice.
        if (loadMoreJob?.isActive == true) return
        loadMoreJob = viewModelScope.launch {
            fetchHospitalsFromNextUrl()
        }
    }

    private suspend fun fetchHospitalsFromNextUrl() {
        // A failed request leaves nextUrl unchanged, so the next loadMore retries the same URL.
        if (nextUrl.isNullOrEmpty()) {
            return
        }

        val response = getFrayHospitalsUseCase(nextUrl)
        if (response.isSuccess) {
            nextUrl = response.getOrThrow().next
        }

        if (response.isSuccess) {
            hospitalListState.appendItems(
                buildHospitalModels(response.getOrThrow().hospitals, isClear = false)
            )
        }
    }

    private fun emptyCards(): List<BindableItem> = listOf(
        EmptyContentCard(
            title = resourceManager.getString(2132019022),
            height = context.getAvailableHeight(0.7f)
        )
    )

    private fun buildHospitalModels(hospitals: List<HospitalContent>, isClear: Boolean): List<BindableItem> {
        // isClear marks the first page. Only then does an empty result become the empty card;
        // later pages always go through buildPromotionCards. Login state is read once per page
        // build.
        return if (hospitals.isEmpty() && isClear) {
            emptyCards()
        } else {
            hospitals.buildPromotionCards(
                isUserAuthenticated = createLoginRequiredState().hasAccessToken,
                layoutId = 2131558732,
                requestHospitalScrap = ::requestHospitalScrap,
                onHospitalClick = ::onHospitalClick
            )
        }
    }

    private fun requestHospitalScrap(hospital: HospitalContent) {
        viewModelScope.launch {
            // Requests the opposite of the current state: true when the hospital is not yet
            // scrapped.
            doScrapAction(hospital.id, !hospital.isScrap.value, hospital)
        }
    }

    suspend fun doScrapAction(hospitalId: Long, isFirstAttempt: Boolean, content: HospitalContent) {
        val response = hospitalScrapUseCase(hospitalId, isFirstAttempt)
        // Uses the body on HTTP 200 and otherwise parses the error body as BaseModel. Any
        // exception yields null, which leaves the scrap flow unchanged.
        val model = try {
            when (response.code()) {
                200 -> response.body()
                else -> Gson().fromJson(response.errorBody()?.string(), BaseModel::class.java)
            }
        } catch (ex: Exception) {
            null
        }

        if (model != null) {
            // Sends a second request with false and ignores its result, so isScrap keeps its old
            // value.
            if (isFirstAttempt && model.code == "HOSPITAL_SCRAP_DUPLICATE_NOT_EXIST") {
                hospitalScrapUseCase(hospitalId, false)
            } else {
                // A failed request leaves the opposite of the requested scrap state
                val isScrap = if (model.isSuccess) isFirstAttempt else !isFirstAttempt
                // For example, an add (true) that succeeds stores true, and a removal (false) that
                // fails stores true.
                content.isScrap.update { isScrap }
            }
        }
    }

    /** The current login state; the hospital cards' scrap taps check it (app.explore.CallbackAdapter kind 5). */
    val loginState get() = createLoginRequiredState()

    /** Closes the screen, like CardViewModel (reservation.ClickActionDispatcher case 9). */
    fun close() = finish()

    private fun onHospitalClick(hospital: HospitalContent) {
        viewModelScope.launch {
            // The reservation event is delivered before the back event, in that order.
            deliverEvent(GoToHospitalReservationEvent(deepLink = webviewUrlConfiguration.webFrontUrl.hospitalDetail(hospital.id)))
            deliverEvent(NavigateBackEvent)
        }
    }
}
