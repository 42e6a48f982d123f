package jalvitro.mobile.booking

import app.compat.RequestRefundLauncher
import app.flow2.BankSheetFragment
import app.ui.binding.BankAccountBinding
import jalvitro.mobile.booking.BookingScreens.screen
import jalvitro.mobile.booking.BookingScreens.tap
import jalvitro.mobile.booking.BookingScreens.tapTarget
import jalvitro.mobile.booking.BookingScreens.texts
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The refund account as the cash refund link opens it (RequestRefundLauncher posts
 * action_setting_cash_refund_to_account): a typed number without a bank leaves the button disabled,
 * and the bank row opens the bank sheet.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class RefundAccountTest {
    @Test
    fun accountEntryWaitsForABankFromTheBankSheet() {
        val server = BackendStandIn.start()
        try {
            BookingScreens.signedIn(server)
            val activity = BookingScreens.launchApp()
            RequestRefundLauncher.launch()
            assertTrue(until { screen(activity) is AccountRefundFragment })
            val fragment = screen(activity) as AccountRefundFragment
            StartApp.settle(500)
            val binding = fragment.binding as BankAccountBinding
            binding.nameField.setText("12345678901")
            StartApp.settle(300)
            assertFalse(binding.confirmButton.isEnabled)

            val tag = BankSheetFragment::class.java.simpleName
            tap(binding.bottomLineView)
            assertTrue(until { fragment.childFragmentManager.findFragmentByTag(tag) is BankSheetFragment })
            // The sheet lists the stand-in's banks; a tapped bank closes it and enables the button.
            val sheet = fragment.childFragmentManager.findFragmentByTag(tag) as BankSheetFragment
            val banks = server.state.banks.map { it.get("name").asString }
            assertTrue(until { sheet.view != null && banks.all { texts(sheet.requireView(), it).isNotEmpty() } })
            tap(tapTarget(sheet.requireView(), "Shinhan"))
            assertTrue(until { fragment.childFragmentManager.findFragmentByTag(tag) == null && binding.confirmButton.isEnabled })

            tap(binding.confirmButton)
            val member = server.state.members.values.first { it.loginId == "member01" }
            assertTrue(until { member.refundAccounts.size == 1 })
            val kept = member.refundAccounts.single()
            assertEquals(listOf(702L, "12345678901", member.name), listOf(kept.bankId, kept.account, kept.holder))

            // A second account is refused by the stand-in: the account result shows its message.
            tap(binding.confirmButton)
            assertTrue(until { screen(activity) is AccountResultFragment && texts(activity.window.decorView, "a refund account is already registered").isNotEmpty() })
        } finally {
            server.stop()
        }
    }
}
