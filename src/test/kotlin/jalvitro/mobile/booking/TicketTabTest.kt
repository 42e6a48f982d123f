package jalvitro.mobile.booking

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import jalvitro.mobile.booking.BookingScreens.screen
import jalvitro.mobile.booking.BookingScreens.tap
import jalvitro.mobile.booking.BookingScreens.tapTarget
import jalvitro.mobile.booking.BookingScreens.texts
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.booking.BookingScreens.views
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The ticket tab (ReservationFragment) from the bottom navigation: its first pager tab groups the member's
 * usable tickets by hospital, its second lists the member's reservations (a cancelled one too) as cards, both as the stand-in keeps them.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class TicketTabTest {
    @Test
    fun ticketsByHospitalThenReservations() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            val cancelled = server.reservationMadeEarlier(token, 102)
            server.call(token, "DELETE", "reservations/$cancelled")
            server.reservationMadeEarlier(token, 102)
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            tap(tapTarget(root, "티켓"))
            val member = server.state.members.values.first { it.loginId == "member01" }
            val usable = member.tickets.filter { it.status == "UNUSED" || it.status == "RESERVED" }
            val hospitals = usable.map { server.state.hospital(it.hospitalId).get("name").asString }.distinct()
            assertTrue(until { screen(activity) is ReservationFragment && hospitals.all { texts(root, it).isNotEmpty() } })
            // Each hospital's group shows its "예약하기" with a size a finger can tap.
            val book = texts(root, activity.getString(R.string.reservation_submit_button))
            assertTrue(book.isNotEmpty() && book.all { it.width > 0 && it.height > 0 })
            // A hospital's group: its ticket count opens the hospital's list (its reservations there), its "예약하기" the
            // mobile reservation at that hospital.
            val hospital = server.state.hospital(102).get("name").asString
            val group = {
                var v: android.view.View = texts(root, hospital).first()
                while (v.parent !is RecyclerView) v = v.parent as android.view.View
                v
            }
            val allTickets = activity.getString(R.string.ticket_group_all_tickets, usable.count { it.hospitalId == 102L })
            tap(tapTarget(group(), allTickets))
            // The list: the hospital, then each of the member's reservations there (the cancelled one too), with its ticket.
            val ticketName = member.tickets.first { it.hospitalId == 102L }.name
            val there = server.state.reservations.values.count { it.memberId == member.id && it.hospitalId == 102L }
            // (The hospital card keeps its name on one line: its spaces are non-breaking.)
            assertTrue(until { screen(activity) is jalvitro.mobile.ui.screen.reservation.ReservationListByHospitalFragment &&
                StartApp.visibleTexts(root).any { it.replace('\u00A0', ' ') == hospital } && texts(root, ticketName).size == there })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is ReservationFragment && texts(root, hospital).isNotEmpty() })
            tap(tapTarget(group(), activity.getString(R.string.reservation_submit_button)))
            assertTrue(until { screen(activity) is jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment && texts(root, hospital).isNotEmpty() })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is ReservationFragment && hospitals.all { texts(root, it).isNotEmpty() } })
            // Above them, the page's filter shows its status tags, each with its word and a size a finger can tap.
            listOf(R.string.ticket_status_unused, R.string.ticket_status_used).forEach { Finger.check(tapTarget(root, activity.getString(it))) }
            // The first is the chosen one; a tapped tag becomes the chosen one.
            val used = activity.getString(R.string.ticket_status_used)
            assertTrue(tapTarget(root, activity.getString(R.string.ticket_status_unused)).isSelected && !tapTarget(root, used).isSelected)
            // "사용 완료" lists the used tickets: one used meanwhile shows on the first page, the usable one no longer.
            val usedTicket = usable.first { it.hospitalId != 102L }.apply { status = "USED" }
            tap(tapTarget(root, used))
            assertTrue(until { tapTarget(root, used).isSelected && !tapTarget(root, activity.getString(R.string.ticket_status_unused)).isSelected })
            val firstPage = { ((views(root) { it is ViewPager2 }.first() as ViewPager2).getChildAt(0) as RecyclerView).findViewHolderForAdapterPosition(0)?.itemView }
            assertTrue(until { firstPage()?.let { texts(it, usedTicket.name).isNotEmpty() && texts(it, ticketName).isEmpty() } == true })

            tap(tapTarget(root, activity.getString(R.string.cancelTab)))
            val pager = views(root) { it is ViewPager2 }.first() as ViewPager2
            val reservations = server.state.reservations.values.count { it.memberId == member.id }
            val reservationList = { views((pager.getChildAt(0) as RecyclerView).getChildAt(1)) { it is RecyclerView && it.height > 100 } }
            assertTrue(until { pager.currentItem == 1 && reservationList().any { (it as RecyclerView).adapter?.itemCount == reservations } })
            // Each row is the reservation's card: the cancelled one shows its cancel status beside the hospital's name.
            val rowTexts = { reservationList().flatMap { views(it) { v -> v is TextView && v.isShown } }.map { (it as TextView).text.toString() } }
            assertTrue(until { rowTexts().containsAll(listOf(activity.getString(R.string.reservation_type_cancel), hospital)) })
            // The waiting reservation's card shows its change button, worded and with a size a finger can tap.
            val change = reservationList().flatMap { views(it) { v -> v is TextView && v.isShown && v.text.toString() == activity.getString(R.string.reservation_card_change_button) } }
            assertTrue(change.size == 1 && change.single().width > 0 && change.single().height > 0)
            // The reservations' filter shows its status tags too.
            listOf(R.string.progress_plural, R.string.complete_plural, R.string.cancel_plural).forEach { Finger.check(tapTarget(root, activity.getString(it))) }
        } finally {
            server.stop()
        }
    }

    @Test
    fun reservationsPageOnToTheNextPage() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            // One reservation more than a page, each cancelled again so its ticket is usable for the next.
            repeat(server.state.pageSize + 1) { server.call(token, "DELETE", "reservations/" + server.reservationMadeEarlier(token, 102)) }
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            tap(tapTarget(root, "티켓"))
            assertTrue(until { screen(activity) is ReservationFragment })
            tap(tapTarget(root, activity.getString(R.string.cancelTab)))
            val pager = views(root) { it is ViewPager2 }.first() as ViewPager2
            val list = { views((pager.getChildAt(0) as RecyclerView).getChildAt(1)) { it is RecyclerView && it.height > 100 }
                .map { it as RecyclerView }.maxByOrNull { it.adapter?.itemCount ?: 0 } }
            val rows = { list()?.adapter?.itemCount ?: 0 }
            assertTrue(until { pager.currentItem == 1 && rows() > 0 })
            StartApp.settle(1000)
            val firstPage = rows()
            // Scrolled to its end, the list asks for the next page and shows the last reservation too.
            assertTrue("$firstPage rows", until { list()!!.scrollBy(0, 300); rows() > firstPage })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aReservationStatusTagListsItsReservations() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            server.call(token, "DELETE", "reservations/" + server.reservationMadeEarlier(token, 102))
            server.reservationMadeEarlier(token, 102)
            val member = server.state.members.values.first { it.loginId == "member01" }
            val mine = { statuses: Set<String> -> server.state.reservations.values.count { it.memberId == member.id && it.status in statuses } }
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            tap(tapTarget(root, "티켓"))
            assertTrue(until { screen(activity) is ReservationFragment })
            tap(tapTarget(root, activity.getString(R.string.cancelTab)))
            val pager = views(root) { it is ViewPager2 }.first() as ViewPager2
            val lists = { views((pager.getChildAt(0) as RecyclerView).getChildAt(1)) { it is RecyclerView && it.height > 100 } }
            val rows = { lists().maxOfOrNull { (it as RecyclerView).adapter?.itemCount ?: 0 } ?: 0 }
            val rowTexts = { lists().flatMap { views(it) { v -> v is TextView && v.isShown } }.map { (it as TextView).text.toString() } }
            assertTrue(until { pager.currentItem == 1 && rows() == mine(setOf("CANCEL", "WAIT_CONFIRM", "CONFIRM")) })
            // "취소" lists the cancelled reservations (their cards read their cancel status), "진행 중" the waiting ones.
            tap(tapTarget(root, activity.getString(R.string.cancel_plural)))
            assertTrue(until { rows() == mine(setOf("CANCEL")) && activity.getString(R.string.reservation_type_cancel) in rowTexts() })
            tap(tapTarget(root, activity.getString(R.string.progress_plural)))
            assertTrue(until { rows() == mine(setOf("WAIT_CONFIRM", "CONFIRM")) &&
                activity.getString(R.string.reservation_card_change_button) in rowTexts() && activity.getString(R.string.reservation_type_cancel) !in rowTexts() })
        } finally {
            server.stop()
        }
    }

    /** [text]'s row once its list stands still: the same view, still shown, a moment after it was found. */
    private fun steadyTarget(root: android.view.View, text: String): android.view.View {
        var target: android.view.View? = null
        assertTrue(until { val found = texts(root, text).firstOrNull()?.let { tapTarget(root, text) }
            (found != null && found === target && found.isShown).also { target = found } })
        return target!!
    }

    @Test
    fun aTicketsPageIsLeftByTheTicketTabAndByBack() {
        val server = BackendStandIn.start()
        try {
            BookingScreens.signedIn(server)
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            val ticket = server.state.members.values.first { it.loginId == "member01" }.tickets.first { it.status == "UNUSED" }
            val page = { (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let { web ->
                org.robolectric.Shadows.shadowOf((web.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty() }
            val tickets = { (screen(activity) as? ReservationFragment)?.let { (it.navigator.contentStates.items[0] as
                VerticalRecyclerViewReservationStateContainer).recyclerViewState.currentList() } }
            tap(tapTarget(root, "티켓"))
            assertTrue(until { screen(activity) is ReservationFragment && texts(root, ticket.name).isNotEmpty() })
            // A ticket opens its page; the 티켓 tab leaves it for the ticket tab, which reloads its tickets.
            val row = steadyTarget(root, ticket.name)
            val before = tickets()
            tap(row)
            assertTrue(until { page().endsWith("/ko/tickets/" + ticket.id) })
            tap(tapTarget(root, "티켓"))
            assertTrue(until { tickets().let { it != null && it !== before } && texts(root, ticket.name).isNotEmpty() })
            // Opened again from the reloaded rows, back (the page has no history) leaves it too.
            tap(steadyTarget(root, ticket.name))
            assertTrue(until { page().endsWith("/ko/tickets/" + ticket.id) })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is ReservationFragment && texts(root, ticket.name).isNotEmpty() })
        } finally {
            server.stop()
        }
    }
}
