/*
 * Backs a list of reservations for one hospital. Each ReservationContent is wrapped in a
 * ReservationByHospitalContentCard that carries references to this view model's two click
 * handlers, and the cards are shown through cardAdapter. The title bar is set to the app name text
 * once, at construction. pageableTemplate is a public mutable slot that starts as null. Both click
 * handlers have empty bodies, so a card tap or a review-write tap does nothing here.
 */
package jalvitro.mobile.ui.screen.reservation

import app.remoteconfig.ApplicationStateManager as AppState
import app.remoteconfig.UserSession as PreferenceStore
import app.usecase.HospitalDetailsUseCase as HospitalsDetailUseCase
import app.usecase.ReviewWriteUseCase as ReservationsByHospitalUseCase
import app.usecase.FetchReservationsNextUseCase as ReservationsNextUseCase
import Hc.CalendarSelectionHelper
import app.diff.DiffListAdapter
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.reservation.ReservationContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.reservation.ReservationByHospitalContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel
import resource.ResourceManager

class ReservationListByHospitalViewModel(
    private val reservationsByHospitalUseCase: ReservationsByHospitalUseCase,
    private val reservationsNextUseCase: ReservationsNextUseCase,
    private val hospitalsDetailUseCase: HospitalsDetailUseCase,
    private val pref: PreferenceStore,
    private val appState: AppState,
    resourceManager: ResourceManager,
    private val webviewUrlConfiguration: WebviewUrlConfiguration,
) : BaseViewModel() {

    /**
     * Null until something assigns it, so readers must handle the null case.
     */
    var pageableTemplate: PageableTemplate? = null

    val cardAdapter = DiffListAdapter(HashDiffItemCallback<Any>())

    /**
     * apply calls init on the new model before it is assigned, so titleBarModel is never seen
     * without its title.
     */
    val titleBarModel = TitleBarModel().apply {
        init(titleResourceId = resourceManager.getString(R.string.app_name_text))
    }

    private val _events = CalendarSelectionHelper()
    /**
     * Same instance as _events.
     */
    val events = _events

    /**
     * Builds one card per content, in list order: three contents give three cards, and an empty
     * list gives an empty list. The bound references ::onClickReservationCard and
     * ::onClickWritableReview capture this instance, so card clicks call back into this view
     * model.
     */
    private fun mapToContentCards(list: List<ReservationContent>) =
        list.map { content ->
            ReservationByHospitalContentCard(
                content,
                ::onClickReservationCard,
                ::onClickWritableReview,
            )
        }

    /** A reservation card's click: no action, as in the in-build version (reservation.ReservationByHospitalViewModel). */
    fun onClickReservationCard(model: ReservationContent) {
    }

    /** A card's write-review click: no action, as in the in-build version (reservation.ReservationByHospitalViewModel). */
    fun onClickWritableReview(model: ReservationContent) {
    }
}
