/*
 * Checks that DeeplinkParams turns a link's string parameters into typed values: one test passes
 * well-formed strings and the other missing, empty or malformed ones, and each reads the results
 * back through the getters and has-checks.
 */
package jalvitro.mobile.domain.model.web

import android.app.Application
import jalvitro.mobile.domain.model.enums.OrderPaymentType
import jalvitro.mobile.domain.model.ui.location.LocationModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A deep link's parameters, read as the app's deep-link handling reads them (TextUtils runs on Android). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DeeplinkParamsTest {
    @Test
    fun readsTypedValuesFromLinkParameters() {
        val params = DeeplinkParams(type = "event", id = "42", ticketId = "7", latitude = "37.5", longitude = "127.0",
            paymentType = "FASTPAY")
        // The lower-case type "event" comes back upper-cased.
        assertEquals("EVENT", params.getType())
        assertEquals(42L, params.getId())
        assertEquals(7L, params.getTicketId())
        assertEquals(LocationModel(37.5, 127.0), params.getLocationModel())
        // The payment string "FASTPAY" maps to the FastPay enum entry.
        assertEquals(OrderPaymentType.FastPay, params.getPaymentType())
        assertTrue(params.hasId())
        assertFalse(params.hasCode())
    }

    @Test
    fun missingOrMalformedValuesGiveNoValue() {
        val params = DeeplinkParams(type = null, ticketId = "7a", latitude = "37.5", paymentType = "unknown")
        // A missing id gives -1 rather than null, unlike the ticket id below.
        assertEquals(-1L, params.getId())
        // "7a" is not a number, so there is no ticket id.
        assertNull(params.getTicketId())
        assertNull(DeeplinkParams(type = null, ticketId = "").getTicketId())
        // Only a latitude is given, so no location can be formed.
        assertNull(params.getLocationModel())
        assertNull(params.getPaymentType())
        assertFalse(params.hasType())
    }
}
