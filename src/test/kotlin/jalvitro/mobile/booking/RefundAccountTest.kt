package jalvitro.mobile.booking

import app.compat.RequestRefundLauncher
import app.flow2.BankSheetFragment
import app.ui.binding.BankAccountBinding
import androidx.fragment.app.FragmentActivity
import app.ui.binding.MyPageBinding
import jalvitro.mobile.booking.BookingScreens.bindingIn
import jalvitro.mobile.booking.BookingScreens.screen
import jalvitro.mobile.booking.BookingScreens.tap
import jalvitro.mobile.booking.BookingScreens.tapTarget
import jalvitro.mobile.booking.BookingScreens.texts
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.testing.Finger
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import jalvitro.mobile.ui.screen.refund.requset.RefundResultFragment
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment
import jalvitro.mobile.R
import app.ui.binding.FragmentRefundTermsBinding
import app.ui.binding.YsCashRefundApplyBinding
import org.robolectric.shadows.ShadowDialog
import android.view.View
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * Over the cash screen (the my tab's cash count), the cash refund link (RequestRefundLauncher) opens the refund request:
 * without an account, its add link goes through the agreed refund terms to the account entry, where a bank from the bank
 * sheet and a number are kept by the stand-in; with an account, the request is kept and its result shown. Back on either
 * result returns to the cash screen.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class RefundAccountTest {
    /** The my tab's cash count opens the cash screen, which the refund links then open their screens over. */
    private fun openCash(activity: FragmentActivity) {
        tap(tapTarget(activity.window.decorView, "마이"))
        assertTrue(until { screen(activity)?.view != null && runCatching { bindingIn<MyPageBinding>(screen(activity)!!) }.isSuccess })
        tap(bindingIn<MyPageBinding>(screen(activity)!!).cashTv)
        assertTrue(until { screen(activity) is TorteNixFragment })
    }

    @Test
    fun accountEntryWaitsForABankFromTheBankSheet() {
        val server = BackendStandIn.start()
        try {
            BookingScreens.signedIn(server)
            // Earlier the member had 15,000 of cash refunded to a KB Kookmin account: the history's row and its refund.
            val earlier = server.state.members.values.first { it.loginId == "member01" }
            earlier.cashes.add(0, com.google.gson.JsonParser.parseString("""{"id":9501,"title":"Cash refund","selsaDex":-15000,"type":"MONEY","properties":[],
                "refType":"REFUND","refId":1,"createdAt":"2026-01-10T10:00:00+09:00","updatedAt":"2026-01-10T10:00:00+09:00"}""").asJsonObject)
            earlier.refunds.add(com.google.gson.JsonParser.parseString("""{"id":9502,"selsaDexId":9501,"status":"COMPLETE","refundSelsaDex":15000,"refundFee":0,
                "bank":{"id":701,"type":"KB","name":"KB Kookmin"},"accountHolder":"Kim","account":"123456917"}""").asJsonObject)
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            openCash(activity)
            // The history's refund line reads on white.
            val refundLine = "KB Kookmin ***917 계좌로 15,000 적립금 환급 (수수료 0 적립금)"
            assertTrue(until { texts(root, refundLine).isNotEmpty() })
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(texts(root, refundLine).single().currentTextColor, android.graphics.Color.WHITE) >= 4.5)
            RequestRefundLauncher.launch()
            // The refund request without an account offers to add one: the refund terms, agreed, lead to the account entry.
            val addAccount = activity.getString(R.string.refund_add_bankaccount)
            assertTrue(until { screen(activity) is RequestRefundFragment && texts(root, addAccount).isNotEmpty() })
            tap(tapTarget(root, addAccount))
            assertTrue(until { screen(activity) is RefundTermsFragment })
            val terms = (screen(activity) as RefundTermsFragment).binding as FragmentRefundTermsBinding
            assertFalse(terms.submitButton.isEnabled)
            // Both term boxes checked check the combined box, which enables the button.
            tap(terms.firstCheckBox)
            assertFalse(terms.submitButton.isEnabled)
            tap(terms.thirdCheckBox)
            assertTrue(terms.secondCheckBox.isChecked && terms.submitButton.isEnabled)
            // A member with no identification is asked for it; cancelled, the screen says why the account can't be
            // registered (no request failed).
            tap(terms.submitButton)
            assertTrue(until { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView, activity.getString(R.string.popup_button_history)).isNotEmpty() } })
            tap(tapTarget(ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView, activity.getString(R.string.error_history_verify_cancel)))
            assertTrue(until { texts(root, activity.getString(R.string.error_internal_error)).isNotEmpty() })
            assertTrue(texts(root, "일시적인 오류가 발생했어요.").isEmpty())
            server.state.members.values.first { it.loginId == "member01" }.identified = true
            tap(terms.submitButton)
            assertTrue(until { screen(activity) is AccountRefundFragment })
            val fragment = screen(activity) as AccountRefundFragment
            StartApp.settle(500)
            val binding = fragment.binding as BankAccountBinding
            // The number field reads what it takes.
            assertEquals(activity.getString(R.string.hint_refund_account_number), binding.nameField.hint?.toString())
            binding.nameField.setText("12345678901")
            StartApp.settle(300)
            assertFalse(binding.confirmButton.isEnabled)
            // The button reads what it does.
            assertEquals("등록하기", binding.confirmButton.text.toString())

            val tag = BankSheetFragment::class.java.simpleName
            tap(binding.bottomLineView)
            assertTrue(until { fragment.childFragmentManager.findFragmentByTag(tag) is BankSheetFragment })
            // The sheet lists the stand-in's banks; a tapped bank closes it and enables the button.
            val sheet = fragment.childFragmentManager.findFragmentByTag(tag) as BankSheetFragment
            val banks = server.state.banks.map { it.get("name").asString }
            assertTrue(until { sheet.view != null && banks.all { texts(sheet.requireView(), it).isNotEmpty() } })
            tap(tapTarget(sheet.requireView(), "Shinhan"))
            assertTrue(until { fragment.childFragmentManager.findFragmentByTag(tag) == null && binding.confirmButton.isEnabled })

            // The identification message may still lie over the button: a user waits for it to go.
            assertTrue(until { Finger.coverOf(binding.confirmButton) == null })
            tap(binding.confirmButton)
            val member = server.state.members.values.first { it.loginId == "member01" }
            assertTrue(until { member.refundAccounts.size == 1 })
            val kept = member.refundAccounts.single()
            assertEquals(listOf(702L, "12345678901", member.name), listOf(kept.bankId, kept.account, kept.holder))

            // A second account is refused by the stand-in: the account result shows its message (once the
            // first account's message, which lies over the button, has gone).
            val message = activity.getString(R.string.dialog_account_request_success_title)
            assertTrue(until { texts(activity.window.decorView, message).isNotEmpty() })
            assertTrue(until { Finger.coverOf(binding.confirmButton) == null })
            tap(binding.confirmButton)
            assertTrue(until { screen(activity) is AccountResultFragment && texts(activity.window.decorView, "a refund account is already registered").isNotEmpty() })
            // Back leaves the result for the cash screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is TorteNixFragment })
        } finally {
            server.stop()
        }
    }

    @Test
    fun changedAccountThenRefundRequest() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            server.call(token, "POST", "system-cashes/refund-accounts", """{"account":"12345678901","accountHolder":"Kim","bank":"SHINHAN"}""")
            val activity = BookingScreens.launchApp()
            val root = activity.window.decorView
            openCash(activity)
            RequestRefundLauncher.launch()
            // The registered account shows masked; with nothing left to refund, the apply button asks before it sends.
            assertTrue(until { screen(activity) is RequestRefundFragment && texts(root, "Shinhan 123******01").isNotEmpty() })
            val binding = (screen(activity) as RequestRefundFragment).binding as YsCashRefundApplyBinding
            val member = server.state.members.values.first { it.loginId == "member01" }
            member.identified = true

            // The account's change goes through the terms to the account entry, which updates the kept account.
            tap(binding.bioText)
            assertTrue(until { screen(activity) is RefundTermsFragment })
            val terms = (screen(activity) as RefundTermsFragment).binding as FragmentRefundTermsBinding
            // The combined box checks both term boxes and enables the button; tapped again, it unchecks them.
            tap(terms.secondCheckBox)
            assertTrue(terms.firstCheckBox.isChecked && terms.thirdCheckBox.isChecked && terms.submitButton.isEnabled)
            tap(terms.secondCheckBox)
            assertFalse(terms.firstCheckBox.isChecked || terms.thirdCheckBox.isChecked || terms.submitButton.isEnabled)
            tap(terms.firstCheckBox)
            tap(terms.thirdCheckBox)
            tap(terms.submitButton)
            assertTrue(until { screen(activity) is AccountRefundFragment })
            val account = (screen(activity) as AccountRefundFragment).binding as BankAccountBinding
            account.nameField.setText("98765432109")
            tap(account.bottomLineView)
            val sheet = { (screen(activity) as AccountRefundFragment).childFragmentManager.findFragmentByTag(BankSheetFragment::class.java.simpleName) }
            assertTrue(until { sheet()?.view != null && texts(sheet()!!.requireView(), "Woori").isNotEmpty() })
            tap(tapTarget(sheet()!!.requireView(), "Woori"))
            assertTrue(until { sheet() == null && account.confirmButton.isEnabled })
            tap(account.confirmButton)
            assertTrue(until { member.refundAccounts.single().account == "98765432109" })
            assertEquals(listOf(703L, member.name), listOf(member.refundAccounts.single().bankId, member.refundAccounts.single().holder))

            // Back on the refund request (reloaded), the request goes to the changed account.
            activity.onBackPressedDispatcher.onBackPressed()
            StartApp.settle(500)
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is RequestRefundFragment && texts(root, "Woori 987******09").isNotEmpty() })
            tap(((screen(activity) as RequestRefundFragment).binding as YsCashRefundApplyBinding).coverImage)
            // The dialog's message and confirm button share one text here: the button is the later one.
            var confirm: View = texts(ShadowDialog.getLatestDialog().window!!.decorView, activity.getString(R.string.ys_cash_refund_apply_text_2)).last()
            while (!confirm.hasOnClickListeners()) confirm = confirm.parent as View
            tap(confirm)
            assertTrue(until { screen(activity) is RefundResultFragment && member.refunds.size == 1 })
            assertEquals("98765432109", member.refunds.single().get("account").asString)
            // The result shows the amount the request showed, in the won format once.
            assertTrue(StartApp.visibleTexts(root).toString(), texts(root, "0원").isNotEmpty())
            // The result reads apart: its message, the refunded amount, and the fee and the expected amount beside their labels.
            val result = screen(activity)!!.requireView()
            assertTrue(listOf(R.string.refund_apply_fee_label, R.string.refund_apply_expected_label).all { texts(result, activity.getString(it)).size == 1 })
            jalvitro.mobile.ai.AnalysisScreens.assertApart(*BookingScreens.views(result) { it is android.widget.TextView && it.isShown && it.text.isNotEmpty() }.toTypedArray())
            // Back leaves the result for the cash screen.
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is TorteNixFragment })
        } finally {
            server.stop()
        }
    }
}
