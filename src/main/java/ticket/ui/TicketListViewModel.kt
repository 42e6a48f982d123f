/*
 * Holds the ticket list screen state: a title bar, a diffing adapter for ticket cards, an adapter
 * preloaded with one empty-state card, the loading state and the last page info. The fetch blocks
 * fill ticketAdapter through toCards and update pageable and loadingState. Clicking a card passes
 * its order number, as a string, to webviewUrlConfiguration.
 */
package ticket.ui
import jalvitro.mobile.R

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.common.LocalizedStringResolver
import app.common2.CommonUtils
import app.common2.getAvailableHeight
import app.list.DiffListManager
import app.ui.AppViewModel
import app.usecase.ConsultationRepositoryHolder
import app.usecase.TicketRepositoryHolderAlt
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.reservation.TicketContentCard

class TicketListViewModel(
    appContext: Context,
    val ticketsUseCase: ConsultationRepositoryHolder,
    val ticketsNextUseCase: TicketRepositoryHolderAlt,
    resourceManager: LocalizedStringResolver,
    val webviewUrlConfiguration: WebviewUrlConfiguration,
) : AppViewModel() {
    val titleBarModel = TitleBarModel().apply {
        init(
            title = resourceManager.getString(R.string.ticket_list)
        )
    }
    /** The title bar model under the name the ticket screen reads (its back event is set there). */
    val header: TitleBarModel get() = titleBarModel
    val ticketAdapter = DiffListManager<TicketContentCard>(HashDiffItemCallback())
    /**
     * Starts as INITIALIZED, which the list callback maps to the empty adapter until a fetch sets
     * another state.
     */
    val loadingState = MutableLiveData<ListLoadingType>(ListLoadingType.INITIALIZED)
    /**
     * The empty card is built once, at construction, with a height from getAvailableHeight(0.7f)
     * on the app context.
     */
    val emptyAdapter = DiffListManager<EmptyContentCard>(HashDiffItemCallback()).also {
        it.submitList(
            mutableListOf(
                EmptyContentCard(
                    title = resourceManager.getString(R.string.ticket_no_data),
                    height = appContext.getAvailableHeight(0.7f)
                )
            ),
            null
        )
    }
    /**
     * Stays null until a fetch succeeds; each fetch then overwrites it with the payload's
     * pageable.
     */
    var pageable: PageableTemplate? = null


    fun onClickTicket(card: TicketContentCard) {
        webviewUrlConfiguration.navigateToTicketDetailTerms(
            orderId = card.data.orderNo.toString(),
        )
    }

    fun toCards(list: List<TicketContent>): List<TicketContentCard> = list.map {
        // Every card gets true and a reference to onClickTicket, so clicks on any card come back
        // to this view model.
        TicketContentCard(it, true, ::onClickTicket)
    }

}
