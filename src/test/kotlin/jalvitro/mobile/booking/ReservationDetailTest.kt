package jalvitro.mobile.booking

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
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import jalvitro.mobile.ui.screen.reservation.ReservationMobileSucessFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import app.ui.binding.FilterChipsBinding
import org.robolectric.Shadows.shadowOf
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * A reservation's detail as its app link opens it (DETAIL posts action_to_detail): its change goes through
 * the mobile reservation steps to the changed-reservation screen, and its cancel, once confirmed, is kept and
 * opens the hospital's web page.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class ReservationDetailTest {
    @Test
    fun changeThenCancelAReservation() {
        val server = BackendStandIn.start()
        try {
            val id = server.reservationMadeEarlier(BookingScreens.signedIn(server), 102)
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            val openDetail = { EventBus.post(MoveAction(R.id.action_to_detail, BundleFactory.bundleOf("extra_reservation_id" to id))) }
            openDetail()
            assertTrue(until { screen(activity) is ReservationDetailFragment && BookingScreens.texts(root, "R$id").isNotEmpty() })
            // The hospital, and the reservation's ticket with its expiry read as a date.
            val shown = StartApp.visibleTexts(root)
            assertTrue(shown.toString(), shown.contains("Sinsa Contour Clinic") && shown.any { Regex("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2} 만료").matches(it) })
            // The status word reads apart from the band it lies on.
            val status = BookingScreens.texts(root, "확정 대기").single()
            var band: android.view.View = status
            while (((band.background as? android.graphics.drawable.ColorDrawable)?.alpha ?: 0) == 0) band = band.parent as android.view.View
            val contrast = androidx.core.graphics.ColorUtils.calculateContrast(status.currentTextColor, (band.background as android.graphics.drawable.ColorDrawable).color)
            assertTrue("contrast $contrast", contrast >= 4.5)

            tap(tapTarget(root, "예약 변경"))
            assertTrue(until { views(root) { it is Chip && it.isShown }.size > 1 })
            val before = server.state.reservations.getValue(id).at
            val other = views(root) { it is Chip && it.isShown && !before.contains("T" + (it as Chip).text) }.first() as Chip
            tap(other)
            tap(tapTarget(root, "다음"))
            tap(tapTarget(root, "요청사항 없이 예약"))
            assertTrue(until { screen(activity) is ReservationMobileSucessFragment && BookingScreens.texts(root, "예약 변경 완료").isNotEmpty() })
            assertTrue(server.state.reservations.getValue(id).at.contains("T" + other.text))
            // "예약 내역 보기" leads to the ticket tab's reservation list, which shows the changed reservation.
            tap(tapTarget(root, activity.getString(R.string.reservation_success_list)))
            assertTrue(until { screen(activity) is jalvitro.mobile.ui.screen.reservation.ReservationFragment &&
                (views(root) { it is androidx.viewpager2.widget.ViewPager2 }.firstOrNull() as? androidx.viewpager2.widget.ViewPager2)?.currentItem == 1 &&
                BookingScreens.texts(root, activity.getString(R.string.reservation_card_change_button)).isNotEmpty() })

            openDetail()
            assertTrue(until { screen(activity) is ReservationDetailFragment && BookingScreens.texts(root, "R$id").isNotEmpty() })
            tap(tapTarget(root, "예약 취소"))
            val dialog = ShadowDialog.getLatestDialog().window!!.decorView
            // The confirmed cancel is kept, and the app then opens the hospital's web page at its address.
            tap(tapTarget(dialog, activity.getString(R.string.positive_text_3)))
            assertTrue(until { server.state.reservations.getValue(id).status == "CANCEL" })
            assertTrue(until { (screen(activity) as? WebFragment)?.let { web -> shadowOf((web.getBinding2() as FilterChipsBinding).webView).lastLoadedUrl } .orEmpty().endsWith("/hospitals/102") })
            // Back leaves the hospital's page (it has no history) for the cancelled reservation.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is ReservationDetailFragment })
        } finally {
            server.stop()
        }
    }
}
