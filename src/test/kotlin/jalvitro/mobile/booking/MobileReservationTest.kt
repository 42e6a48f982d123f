package jalvitro.mobile.booking

import android.widget.TextView
import app.core.BundleFactory
import app.dialog.EventBus
import app.dialog.MoveAction
import com.google.android.material.chip.Chip
import jalvitro.mobile.R
import jalvitro.mobile.booking.BookingScreens.screen
import jalvitro.mobile.booking.BookingScreens.tap
import jalvitro.mobile.booking.BookingScreens.tapTarget
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.booking.BookingScreens.views
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.reservation.ReservationMobileFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import java.time.LocalDate

/**
 * A mobile reservation as a hospital page's reservation link opens it (the MOBILE_RESERVATION app link
 * posts action_to_mobile_reservation): a closed day offers no times, the next step waits for a ticket,
 * and the booked day, time and ticket reach the stand-in and the success screen.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class MobileReservationTest {
    @Test
    fun bookAnOpenSlotWithATicket() {
        val server = BackendStandIn.start()
        try {
            BookingScreens.signedIn(server)
            val activity = BookingScreens.launchApp()
            EventBus.post(MoveAction(R.id.action_to_mobile_reservation, BundleFactory.bundleOf("extra_hospital_id" to 101L, "extra_booking_type" to "CREATE")))
            val root = activity.window.decorView
            assertTrue(until { screen(activity) is ReservationMobileFragment && BookingScreens.texts(root, "300 shots").isNotEmpty() })
            // The first step names the hospital; its ticket's expiry reads as a date.
            val expiry = Regex("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2} 만료")
            val first = StartApp.visibleTexts(root)
            assertTrue(first.toString(), "Clearwater Skin Clinic" in first && first.any { expiry.matches(it) })

            // The shown month's day cells; days the hospital's schedule leaves closed (past days, Clearwater's Sundays) can't be picked.
            fun days() = views(views(root) { it is com.kizitonwose.calendar.view.CalendarView }.first()) {
                it is TextView && it.isShown && it.text.toString().toIntOrNull() != null
            }.map { it as TextView }
            tap(days().first { !it.isEnabled })
            assertTrue(views(root) { it is Chip }.isEmpty())
            val today = LocalDate.now().dayOfMonth
            val day = days().firstOrNull { it.isEnabled && it.text.toString().toInt() > today }
                ?: run { tap(views(root) { it.id == R.id.calendar_image_view_3 }.first()); days().first { it.isEnabled } }
            tap(day)
            assertTrue(until { views(root) { it is Chip && it.isShown }.isNotEmpty() })
            val chip = views(root) { it is Chip && it.isShown }.first() as Chip
            // Each time chip is wide enough for its time, beside its paddings.
            assertTrue(views(root) { it is Chip && it.isShown }.map { it as Chip }.all {
                it.width >= it.paint.measureText(it.text.toString()) + it.chipStartPadding + it.textStartPadding + it.textEndPadding + it.chipEndPadding })
            tap(chip)

            val next = tapTarget(root, "다음")
            assertFalse(next.isEnabled)
            val ticket = tapTarget(root, "300 shots")
            val box = views(ticket) { it is android.widget.CompoundButton && it.isShown }.single() as android.widget.CompoundButton
            assertFalse(box.isChecked)
            tap(ticket)
            // The picked ticket shows its box checked.
            assertTrue(next.isEnabled && box.isChecked)
            tap(next)
            tap(tapTarget(root, "요청사항 없이 예약"))

            assertTrue(until { screen(activity) is ReservationMobileSucessFragment && BookingScreens.texts(root, "300 shots").isNotEmpty() })
            val kept = server.state.reservations.values.single()
            assertEquals(101L, kept.hospitalId)
            assertTrue(kept.at.contains("T" + chip.text))
            val shown = StartApp.visibleTexts(root)
            assertTrue(shown.contains("Clearwater Skin Clinic") && shown.any { expiry.matches(it) })
            assertTrue(shown.any { it.endsWith(chip.text.toString()) && it.contains(".%02d".format(day.text.toString().toInt())) })
            // The success screen's buttons ("홈으로 가기", "예약 내역 보기") show with a size a finger can tap.
            val buttons = listOf(R.string.reservation_success_home, R.string.reservation_success_list).map { tapTarget(root, activity.getString(it)) }
            assertTrue(buttons.all { it.isShown && it.width > 0 && it.height > 0 })
            // "홈으로 가기" leads to the home tab.
            tap(buttons.first())
            assertTrue(until { screen(activity) is jalvitro.mobile.ui.screen.home.HomeFragment && BookingScreens.texts(root, "Popular now").isNotEmpty() })
        } finally {
            server.stop()
        }
    }
}
