/*
 * Holds the state of a hospital's reservation list: a title bar, a diff-based list manager, a
 * throttled event stream and the paging data of the last reservations response.
 * ReservationsByHospitalLoader reads this class's use cases, session and app state. It then fills
 * listAdapter and pageable and wires the click methods here into the cards it builds.
 */
package reservation

import app.common.LocalizedStringResolver
import app.imagepicker.ThrottledLiveData
import app.list.DiffListManager
import app.remoteconfig.ApplicationStateManager
import app.remoteconfig.UserSession
import app.ui.AppViewModel
import app.usecase.FetchReservationsNextUseCase
import app.usecase.HospitalDetailsUseCase
import app.usecase.ReviewWriteUseCase
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.hospital.HospitalContent
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationByHospitalContentCard

class ReservationByHospitalViewModel(
    val reservationsByHospitalUseCase: ReviewWriteUseCase,
    val reservationsNextUseCase: FetchReservationsNextUseCase,
    val hospitalsDetailUseCase: HospitalDetailsUseCase,
    val pref: UserSession,
    val appState: ApplicationStateManager,
    resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : AppViewModel() {


    /**
     * The title is resolved once, when the view model is constructed.
     */
    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.tab_nav_confirm_reservation))
    }

    val listAdapter: DiffListManager = DiffListManager(HashDiffItemCallback())

    /**
     * The private field and eventsFlow are the same instance, so only this class posts events
     * while observers read them.
     */
    private val events: ThrottledLiveData<ReservationListByHospitalEvent> = ThrottledLiveData()
    val eventsFlow: ThrottledLiveData<ReservationListByHospitalEvent> = events

    /**
     * ReservationsByHospitalLoader sets this after a successful reservations load, and it stays
     * null until then.
     */
    var pageable: PageableTemplate? = null

    fun onClickReservationCard(model: ReservationContent) {

    }

    fun onClickWritableReview(model: ReservationContent) {

    }

    fun onClickHospital(model: HospitalContent) {
    }

    fun onClickHospitalMap(model: HospitalContent) {

    }

    fun onClickHospitalCall(model: HospitalContent) {
    }

    /**
     * Each card's click and review-button callbacks are bound to this view model. Order is kept,
     * so card i belongs to models[i], and an empty input gives an empty ArrayList.
     */
    fun buildReservationCards(models: List<ReservationContent>): ArrayList<ReservationByHospitalContentCard> {
        return models.map {
            ReservationByHospitalContentCard(
                template = it,
                onClick = ::onClickReservationCard,
                onClickWriteReviewButton = ::onClickWritableReview
            )
        }.toCollection(ArrayList())
    }
}
