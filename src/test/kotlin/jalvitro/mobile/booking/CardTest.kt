package jalvitro.mobile.booking

import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.ListLayoutBinding
import jalvitro.mobile.booking.BookingScreens.bindingIn
import jalvitro.mobile.booking.BookingScreens.screen
import jalvitro.mobile.booking.BookingScreens.tap
import jalvitro.mobile.booking.BookingScreens.tapTarget
import jalvitro.mobile.booking.BookingScreens.texts
import jalvitro.mobile.booking.BookingScreens.until
import jalvitro.mobile.booking.BookingScreens.views
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.card.AgreementCardFragment
import jalvitro.mobile.ui.screen.card.CardPasswordFragment
import jalvitro.mobile.ui.screen.card.CreateCardFragment
import jalvitro.mobile.ui.screen.card.PaymentMethodFragment
import jalvitro.mobile.ui.screen.my.MySettingFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication
import org.robolectric.shadows.ShadowDialog

/**
 * The card jobs from the my tab's settings ("결제수단 관리", the payment methods screen): a card registered through the
 * agreement, the card form (a personal card's birthdate checked) and its payment password, kept by the stand-in, back on the
 * payment methods; a registered card's password changed and the card deleted.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class CardTest {
    /** Launches the app, opens the my tab's settings and its payment methods row. */
    private fun openPaymentMethods(): FragmentActivity {
        val activity = BookingScreens.launchApp()
        val root = activity.window.decorView
        tap(tapTarget(root, "마이"))
        assertTrue(until { screen(activity)?.view != null && runCatching { bindingIn<ListLayoutBinding>(screen(activity)!!) }.isSuccess })
        tap(bindingIn<ListLayoutBinding>(screen(activity)!!).actionIconOne)
        assertTrue(until { screen(activity) is MySettingFragment && texts(root, "결제수단 관리").isNotEmpty() })
        tap(tapTarget(root, "결제수단 관리"))
        return activity
    }

    private fun type(input: InputView, text: String) {
        (views(input) { it is EditText }.first() as EditText).setText(text)
        StartApp.settle(300)
    }

    /** Types [digits] on the password screen's keypad, key by key. */
    private fun keypad(activity: FragmentActivity, digits: String) {
        val pad = views(screen(activity)!!.requireView()) { it is RecyclerView }.first()
        for (d in digits) tap(tapTarget(pad, d.toString()))
        StartApp.settle(1000)
    }

    /** Delivers the link [link] to the running app, as Android does (the activity's new intent). */
    private fun link(activity: FragmentActivity, link: String) {
        androidx.test.platform.app.InstrumentationRegistry.getInstrumentation().callActivityOnNewIntent(activity,
            android.content.Intent(android.content.Intent.ACTION_VIEW, android.net.Uri.parse(link)).setClass(activity, jalvitro.mobile.ui.MainActivity::class.java))
        StartApp.settle(1000)
    }

    /** The page the shown web screen last loaded, or "" on another screen. */
    private fun webPage(activity: FragmentActivity): String = (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let {
        org.robolectric.Shadows.shadowOf((it.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty()

    private fun card(server: BackendStandIn, token: com.google.gson.JsonObject) =
        server.call(token, "GET", "payments/easy-checkout/cards").getAsJsonArray("paymentCards")[0].asJsonObject

    @Test
    fun registerACardThroughTheAgreementTheFormAndItsPassword() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            val activity = openPaymentMethods()
            val root = activity.window.decorView
            // No card yet: the register box.
            assertTrue(until { texts(root, "카드 등록하기").isNotEmpty() })
            tap(tapTarget(root, "카드 등록하기"))
            assertTrue(until { screen(activity) is AgreementCardFragment })
            // A term's 보기 opens its page; back returns to the terms.
            tap(tapTarget(texts(root, "개인정보 수집 및 이용 동의 (필수)").single().parent as android.view.View, "보기"))
            assertTrue(until { (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let { org.robolectric.Shadows.shadowOf(
                (it.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty().endsWith("/policy/creditCollectAgreement") })
            activity.onBackPressedDispatcher.onBackPressed()
            assertTrue(until { screen(activity) is AgreementCardFragment })
            // Each box shows its check, filled; a checked one reads apart from an unchecked one.
            val boxes = views(screen(activity)!!.requireView()) { it is app.input.ToggleImageView }.map { it as android.widget.ImageView }
            val fill = { box: android.widget.ImageView -> (box.drawable?.current as? android.graphics.drawable.GradientDrawable)?.color?.defaultColor ?: 0 }
            assertTrue(boxes.size == 5 && boxes.all { it.isShown && it.width > 0 && it.height > 0 && android.graphics.Color.alpha(fill(it)) > 0 })
            val unchecked = fill(boxes[1])
            // A term's box, not only its title, checks the term.
            tap(boxes[1])
            assertTrue(fill(boxes[1]) != unchecked)
            // "다음" waits for the agreements; the all-agree box checks them all.
            val next = tapTarget(root, "다음")
            assertFalse(next.isEnabled)
            tap(tapTarget(root, "전체 동의"))
            assertTrue(next.isEnabled)
            assertTrue(boxes.all { fill(it) != unchecked })
            tap(next)
            assertTrue(until { screen(activity) is CreateCardFragment })

            // A corporate card: number, expiry, the password's first two digits and the business number enable the button.
            tap(tapTarget(root, "법인카드"))
            val form = screen(activity)!!.requireView()
            val inputs = views(form) { it is InputView }.map { it as InputView }.associateBy { it.id }
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_5), "4518123412341234")
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_4), "0120")
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_6), "12")
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_2), "1234567890")
            val save = tapTarget(root, "카드 등록")
            assertTrue(save.isEnabled)
            // An expired card is refused by the stand-in: its message, and the form stays.
            tap(save)
            assertTrue(until { ShadowDialog.getShownDialogs().any { it.isShowing && texts(it.window!!.decorView, "유효기간이 지난 카드입니다.").isNotEmpty() } })
            ShadowDialog.getShownDialogs().filter { it.isShowing }.forEach { it.dismiss() }
            assertTrue(screen(activity) is CreateCardFragment)
            // A personal card: with number, expiry and password, the button waits for the birthdate the stand-in checks.
            tap(tapTarget(root, activity.getString(jalvitro.mobile.R.string.card_form_personal_tab)))
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_5), "4518123412341234")
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_4), "1230")
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if_6), "12")
            assertFalse(save.isEnabled)
            // A birthdate the stand-in refuses: the field shows its message, and the button stays off.
            val birth = inputs.getValue(jalvitro.mobile.R.id.callback_if)
            type(birth, "19960431")
            val message = views(birth) { it is app.input.ErrorTextView }.single() as android.widget.TextView
            assertTrue(until { message.isShown && message.text.isNotEmpty() && message.width > 0 && message.height > 0 &&
                jalvitro.mobile.testing.Finger.coverOf(message) == null })
            assertFalse(save.isEnabled)
            type(inputs.getValue(jalvitro.mobile.R.id.callback_if), "19900101")
            assertTrue(until { save.isEnabled })
            tap(save)
            assertTrue(until { screen(activity) is CardPasswordFragment })
            assertEquals("4518-****-****-1234", card(server, token).get("maskedCardNumber").asString)
            // The switch reads what it turns on; each keypad key is a row a finger can tap, its digit in its middle.
            val password = screen(activity)!!.requireView()
            val switch = views(password) { it is androidx.appcompat.widget.SwitchCompat && it.isShown }.single()
            assertTrue(texts(switch.parent as android.view.View, activity.getString(jalvitro.mobile.R.string.payment_method_skip_password)).isNotEmpty())
            tap(switch)
            val pad = views(password) { it is RecyclerView }.first()
            val density = activity.resources.displayMetrics.density
            for (d in 0..9) {
                val key = tapTarget(pad, d.toString())
                val digit = texts(key, d.toString()).single()
                val keyAt = IntArray(2).also { key.getLocationOnScreen(it) }
                val digitAt = IntArray(2).also { digit.getLocationOnScreen(it) }
                assertTrue("key $d: ${key.width}x${key.height}", key.height >= 48 * density &&
                    Math.abs(digitAt[0] + digit.width / 2 - (keyAt[0] + key.width / 2)) <= 2 * density)
            }

            // The password twice; a different second entry starts over.
            keypad(activity, "135790")
            keypad(activity, "111111")
            assertFalse(card(server, token).get("hasSecret").asBoolean)
            // The mismatch's message lies over the keypad until it goes.
            StartApp.settle(2000)
            keypad(activity, "135790")
            // The delete key reads its word, shown with a size and uncovered, on the page's white; tapped, it takes back
            // the last digit typed (a dot goes).
            keypad(activity, "13579")
            val dot = activity.getDrawable(jalvitro.mobile.R.drawable.icon_six_background)!!.constantState
            val dots = { views(password) { it.isShown && it.background?.constantState == dot }.size }
            assertEquals(5, dots())
            val delete = activity.getString(jalvitro.mobile.R.string.delete)
            jalvitro.mobile.testing.Finger.check(texts(pad, delete).single())
            assertTrue(tapTarget(pad, delete).height >= 48 * density)
            assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(texts(pad, delete).single().currentTextColor, android.graphics.Color.WHITE) >= 4.5)
            tap(tapTarget(pad, delete))
            assertTrue(until { dots() == 4 })
            keypad(activity, "90")
            // The password set, the screen returns to the payment methods, which show the new card.
            assertTrue(until { screen(activity) is PaymentMethodFragment && texts(root, "4518-****-****-1234").isNotEmpty() })
            assertTrue(card(server, token).get("hasSecret").asBoolean)
            server.call(token, "POST", "payments/easy-checkout/verify-secret", """{"secret":"135790"}""")
            // The switch turned on kept the card with its password skipped, and the payment methods' switch shows it.
            assertTrue(card(server, token).get("skipSecret").asBoolean)
            val skip = activity.getString(jalvitro.mobile.R.string.payment_method_skip_password)
            assertTrue(until { views(root) { it is androidx.appcompat.widget.SwitchCompat && it.isShown && it.text == skip }.map { it as androidx.appcompat.widget.SwitchCompat }.single().isChecked })
        } finally {
            server.stop()
        }
    }

    @Test
    fun paymentMethodsChangeTheCardPasswordAndDeleteTheCard() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            // A card the member registered earlier, with its password.
            server.call(token, "POST", "payments/easy-checkout/cards",
                """{"type":"PERSONAL","card":{"cardNumber":"4673000011112222","expiredAt":"203012","birthdate":"900101","twoDigitPassword":"34"}}""")
            server.call(token, "PUT", "payments/easy-checkout/secret", """{"skipSecret":false,"secret":"246800"}""")
            val activity = openPaymentMethods()
            val root = activity.window.decorView
            assertTrue("${screen(activity)} ${StartApp.visibleTexts(root)}", until { texts(root, "KB국민카드").isNotEmpty() && texts(root, "4673-****-****-2222").isNotEmpty() })
            // The card reads on its fill: its name, number and label against the card's background.
            var shown: android.view.View = texts(root, "KB국민카드").single()
            while (shown !is com.google.android.material.card.MaterialCardView) shown = shown.parent as android.view.View
            val cardFill = (shown.background as? android.graphics.drawable.ColorDrawable)?.color ?: shown.cardBackgroundColor.defaultColor
            assertTrue(listOf("KB국민카드", "4673-****-****-2222", activity.getString(jalvitro.mobile.R.string.payment_method_card_label)).all {
                androidx.core.graphics.ColorUtils.calculateContrast(texts(shown, it).single().currentTextColor, cardFill) >= 4.5 })
            // The screen is titled as the settings row that opened it.
            assertTrue(texts(screen(activity)!!.requireView(), "결제수단 관리").isNotEmpty())

            // The password row: the current password, then the new one twice.
            tap(tapTarget(root, "비밀번호 변경"))
            assertTrue(until { screen(activity) is CardPasswordFragment })
            keypad(activity, "246800")
            keypad(activity, "975310")
            keypad(activity, "975310")
            assertTrue(until { screen(activity) !is CardPasswordFragment })
            server.call(token, "POST", "payments/easy-checkout/verify-secret", """{"secret":"975310"}""")

            // The delete row asks; confirmed, the stand-in drops the card and the screen offers to register one.
            assertTrue(until { texts(root, "카드 삭제").isNotEmpty() })
            tap(tapTarget(root, "카드 삭제"))
            val prompt = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
            tap(views(prompt) { androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) is app.ui.binding.ConsultationActionBinding }
                .first().let { (androidx.databinding.DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it) as app.ui.binding.ConsultationActionBinding).secondButton })
            assertTrue(until { texts(root, "카드 등록하기").isNotEmpty() })
        } finally {
            server.stop()
        }
    }

    @Test
    fun aPasscodeLinkPaysTheOrderAndACashCheckoutShortOfCashIsRefused() {
        val server = BackendStandIn.start()
        try {
            val token = BookingScreens.signedIn(server)
            server.call(token, "POST", "payments/easy-checkout/cards",
                """{"type":"PERSONAL","card":{"cardNumber":"4673000011112222","expiredAt":"203012","birthdate":"900101","twoDigitPassword":"34"}}""")
            server.call(token, "PUT", "payments/easy-checkout/secret", """{"skipSecret":false,"secret":"246800"}""")
            val activity = BookingScreens.launchApp()
            // Over the web checkout (the cart page), its passcode link for an order to be paid with the card.
            link(activity, "yeoshin://CART")
            assertTrue(until { webPage(activity).endsWith("/cart") })
            link(activity, "yeoshin://PAYMENT?type=PASSCODE&id=9101&paymentType=FastPay")
            assertTrue(until { screen(activity) is CardPasswordFragment })
            keypad(activity, "246800")
            // The stand-in's order is paid with the card, and the checkout page loads the success address.
            assertTrue(until { webPage(activity).endsWith("/payment/mobileRedirect?imp_success=true") })
            assertEquals("SYSTEM_EASY", server.state.orderPayments.getValue(9101).get("method").asString)
            // From the member's cash (the sign-up's 1,000 against 149,000) the order is refused: the failure address.
            link(activity, "yeoshin://PAYMENT?type=PASSCODE&id=9102&paymentType=Cash")
            assertTrue(until { screen(activity) is CardPasswordFragment })
            keypad(activity, "246800")
            assertTrue(until { webPage(activity).contains("/payment/mobileRedirect?imp_success=false") })
            assertFalse(9102L in server.state.orderPayments)
            // Once the member holds 200,000 more, the same link pays it from the cash.
            val member = server.state.members.values.first { it.loginId == "member01" }
            member.cashes.add(0, com.google.gson.JsonParser.parseString("""{"id":9601,"title":"Charge","selsaDex":200000,"type":"MONEY"}""").asJsonObject)
            link(activity, "yeoshin://PAYMENT?type=PASSCODE&id=9102&paymentType=Cash")
            assertTrue(until { screen(activity) is CardPasswordFragment })
            keypad(activity, "246800")
            assertTrue(until { webPage(activity).endsWith("/payment/mobileRedirect?imp_success=true") })
            assertEquals(52000, member.cashes.sumOf { it.get("selsaDex").asInt })
        } finally {
            server.stop()
        }
    }
}
