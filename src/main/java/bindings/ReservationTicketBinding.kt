package bindings

import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding
import androidx.core.view.doOnAttach
import androidx.lifecycle.asFlow
import androidx.lifecycle.findViewTreeLifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch
import androidx.recyclerview.widget.RecyclerView
import app.binding.adapters.bindItems
import app.core.setTicketStatusText
import app.ui.binding.CellItemBinding
import jalvitro.mobile.ui.component.reservation.ReservationTicketContentCard
import jalvitro.mobile.ui.component.reservation.TicketContentCard
import jalvitro.mobile.ui.component.reservation.TicketHospitalGroupContentCard

/**
 * One binding class for the three ticket layouts; kind (as DataBinderMapperImpl passes it) selects
 * the layout: 0 card_reservation_ticket_content (ReservationTicketContentCard: title, hospital,
 * expiry, check box), 1 card_ticket_content (TicketContentCard: title, hospital, expiry, extend
 * text; the expiry reads as the ticketDoughnutNote adapter writes it), 2 card_ticket_hospital_content (TicketHospitalGroupContentCard: hospital name, ticket count,
 * the hospital's tickets list, reservation and all-tickets texts).
 */
class ReservationTicketBinding(
    component: DataBindingComponent?,
    view: View,
    val kind: Int
) : CellItemBinding(component, view, 38) {

    /** The mapped views of this kind's layout, by binding index (0 is the root). */
    val views: Array<Any?> = ViewDataBinding.mapBindings(component, view, 5, null, null)
    val rootLayout: View = views[0] as View
    val titleView: TextView = views[1] as TextView
    val subtitleView: TextView = views[2] as TextView
    /** Kinds 0 and 1: the expiry date text; kind 2: the hospital's tickets list. */
    val contentView: View = views[3] as View
    /** Kind 0: the check box; kind 1: the extend text; kind 2: the reservation text. */
    val actionView: View = views[4] as View

    /** Kind 0: the collection that keeps the box on its card's checked state. */
    private var checkedJob: kotlinx.coroutines.Job? = null

    init {
        for (v in views) (v as? View)?.tag = null
        setRootTag(view)
        invalidateAll()
    }

    override fun bindItem(item: Any?) {
        when (val card = item) {
            is ReservationTicketContentCard -> {
                titleView.text = card.template.ticketTitle
                subtitleView.text = card.template.hospitalName
                (contentView as TextView).setTicketStatusText(card.template)
                actionView.visibility = if (card.isCheckable) View.VISIBLE else View.GONE
                // The box shows the pick while the row is shown: it follows the card's checked state, which the
                // row's tap toggles (the box takes no tap of its own).
                (actionView as? CompoundButton)?.isChecked = card.checked.value == true
                checkedJob?.cancel()
                rootLayout.doOnAttach { row ->
                    checkedJob?.cancel()
                    checkedJob = row.findViewTreeLifecycleOwner()?.lifecycleScope?.launch {
                        card.checked.asFlow().collect { (actionView as? CompoundButton)?.isChecked = it == true }
                    }
                }
                rootLayout.setOnClickListener { card.onClick(card) }
            }
            is TicketContentCard -> {
                titleView.text = card.template.ticketTitle
                subtitleView.text = card.template.hospitalName
                (contentView as TextView).setTicketStatusText(card.template)
                contentView.visibility = if (card.isShowDate) View.VISIBLE else View.GONE
                actionView.visibility = if (card.isShowExpireExtendable()) View.VISIBLE else View.GONE
                rootLayout.setOnClickListener { card.onClick(card) }
            }
            is TicketHospitalGroupContentCard -> {
                titleView.text = card.template.hospitalName
                subtitleView.text = subtitleView.resources.getString(jalvitro.mobile.R.string.ticket_group_all_tickets, card.template.totalTicketCount)
                titleView.setOnClickListener { card.onClickHospital(card.template) }
                bindItems(contentView as RecyclerView, card.ticketContentCards)
                actionView.setOnClickListener { card.onClickReservation(card.template) }
                subtitleView.setOnClickListener { card.onClickAllTicket(card.template) }
            }
        }
    }
}
