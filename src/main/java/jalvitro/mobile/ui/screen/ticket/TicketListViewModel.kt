/*
 * Backs the ticket list screen by building the localized title bar and turning ticket contents
 * into cards whose tap opens a ticket detail web page. It also keeps the diffing adapters and a
 * loading state for the list. The empty-state adapter is filled with a single placeholder card at
 * construction, so it has something to show before any ticket arrives. Nothing in this class loads
 * tickets: pageableTemplate starts null and loadingState starts at INITIALIZED.
 */
package jalvitro.mobile.ui.screen.ticket

import app.usecase.TicketRepositoryHolderAlt as TicketsNextUseCase
import app.usecase.ConsultationRepositoryHolder as TicketsUseCase
import app.deeplink.AppNavigator

import app.diff.DiffListAdapter

import android.content.Context
import app.common2.getAvailableHeight

import androidx.lifecycle.MutableLiveData

import jalvitro.mobile.R
import jalvitro.mobile.domain.model.template.PageableTemplate
import jalvitro.mobile.domain.model.endpoint.WebviewUrlConfiguration
import jalvitro.mobile.domain.model.enums.ListLoadingType
import jalvitro.mobile.domain.model.ui.ticket.TicketContent
import jalvitro.mobile.model.common.HashDiffItemCallback
import jalvitro.mobile.model.component.TitleBarModel
import jalvitro.mobile.ui.component.common.EmptyContentCard
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import jalvitro.mobile.ui.screen.base.BaseViewModel

import resource.ResourceManager

class TicketListViewModel(
    appContext: Context,
    val ticketsUseCase: TicketsUseCase,
    val ticketsNextUseCase: TicketsNextUseCase,
    resourceManager: ResourceManager,
    val webviewUrlConfiguration: WebviewUrlConfiguration
) : BaseViewModel() {

    val titleBarModel = TitleBarModel().apply {
        init(title = resourceManager.getString(R.string.ticket_list_title))
    }
    var pageableTemplate: PageableTemplate? = null
    val contentDiffer = DiffListAdapter(HashDiffItemCallback())
    val loadingState = MutableLiveData(ListLoadingType.INITIALIZED)
    /**
     * Each content becomes one card in the same order, and an empty list gives an empty list.
     * Passing the bound reference ::onClickTicket routes a tap on any card back to this view model
     * with that card.
     */
    fun toContentCards(list: List<TicketContent>): List<TicketContentCard> {
        return list.map { content ->
            TicketContentCard(
                content,
                ::onClickTicket)
        }
    }

    // Shown when there are no tickets.
    val cardsDiffer = DiffListAdapter(HashDiffItemCallback()).apply {
        val emptyContent = EmptyContentCard(
            message = resourceManager.getString(R.string.ticket_list_empty_content),
            image = appContext.getAvailableHeight(0.7F))
        // The adapter starts out holding exactly this one card.
        submitList(ArrayList<EmptyContentCard>().apply { add(emptyContent) }, null)
    }

    /**
     * Opens the tapped ticket's detail web page, as the in-build ticket list
     * (ticket.ui.TicketListViewModel.onClickTicket) does.
     */
    fun onClickTicket(card: TicketContentCard) {
        // The URL is built by the web front ticketDetail builder from the id on the tapped card's
        // template, so that template must carry the ticket's id.
        AppNavigator.openWebPage(webviewUrlConfiguration.webFrontUrl.ticketDetail(card.template.id))
    }

}
