package jalvitro.mobile.my

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.ui.binding.MyPageBinding
import jalvitro.mobile.ui.screen.my.BlockListFragment
import jalvitro.mobile.ui.screen.my.MyCouponFragment
import jalvitro.mobile.ui.screen.my.MySettingFragment
import jalvitro.mobile.ui.screen.my.PolicyFragment
import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment
import com.google.gson.JsonObject
import jalvitro.mobile.ui.screen.my.MyPointFragment
import jalvitro.mobile.ui.screen.my.MyQuestionFragment
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import jalvitro.mobile.ui.screen.my.RecentlyFragment
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment
import java.net.HttpURLConnection
import java.net.URL
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.google.android.material.card.MaterialCardView
import jalvitro.mobile.ui.root.MainRootFragment
import jalvitro.mobile.ui.screen.my.MyInfoFragment
import jalvitro.mobile.ui.screen.my.MyNotiFragment
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import jalvitro.mobile.ui.screen.my.MyPasswordChangeFragment
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment
import jalvitro.mobile.ui.screen.my.updateinfo.foreigner.ForeignUserInfoUpdateFragment
import app.ui.binding.EditProfileBinding
import jalvitro.stub.server.Member
import jalvitro.mobile.booking.call
import org.junit.Assert.assertEquals
import org.robolectric.shadows.ShadowDialog
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.stub.server.BackendStandIn
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The my-page jobs from the launcher (README, "Start the app"): the app starts as Android starts
 * it, the my tab is picked in the bottom navigation, and each screen is reached the way a user reaches it;
 * what the screens show comes from the backend stand-in, and what they send is kept there.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR-w360dp-h2400dp")
class MyPageTest {
    private lateinit var server: BackendStandIn

    private var launched: org.robolectric.android.controller.ActivityController<*>? = null

    /** Exceptions the app's main thread did not catch (on a device each closes the app), as the default handler gets them. */
    private val crashes = java.util.Collections.synchronizedList(ArrayList<Throwable>())
    private var defaultHandler: Thread.UncaughtExceptionHandler? = null

    @Before fun startServer() {
        server = BackendStandIn.start(); StartApp.pointApiAt(server.baseUrl)
        defaultHandler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { thread, e ->
            if (thread === android.os.Looper.getMainLooper().thread) crashes += e
            defaultHandler?.uncaughtException(thread, e)
        }
    }

    /** The app is closed before its stand-in stops, so nothing of it runs on into the next test. */
    @After fun stopServer() {
        launched?.pause()?.stop()?.destroy()
        server.stop()
        Thread.setDefaultUncaughtExceptionHandler(defaultHandler)
    }

    /** Launches the app from its launcher intent, as StartApp.launch does, and picks the my tab. */
    private fun openMyTab(): FragmentActivity {
        val app = org.robolectric.RuntimeEnvironment.getApplication()
        val intent = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        val activityClass = Class.forName(intent.component!!.className).asSubclass(android.app.Activity::class.java)
        launched = org.robolectric.Robolectric.buildActivity(activityClass, intent).setup()
        val activity = launched!!.get() as FragmentActivity
        StartApp.settle(6000)
        activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!.selectedItemId = R.id.main_root_my_section
        StartApp.settle(3000)
        return activity
    }

    /** The shown texts, with the no-break spaces the app's text helpers put in read as spaces. */
    private fun texts(activity: FragmentActivity) = StartApp.visibleTexts(activity.window.decorView).map { it.replace('\u00a0', ' ') }

    private fun member(): Member = server.state.members.values.single()

    private fun member(loginId: String): Member = server.state.members.values.single { it.loginId == loginId }

    /** A request the member made earlier, with the access token [signedInMember] gave. */
    private fun asMember(token: com.google.gson.JsonObject, method: String, path: String) {
        val http = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        http.requestMethod = method
        http.setRequestProperty("Authorization", "Bearer " + token.get("accessToken").asString)
        assertEquals(200, http.responseCode)
    }

    private fun header(activity: FragmentActivity) = bindingIn<MyPageBinding>(screen(activity))

    private fun back(activity: FragmentActivity) { activity.onBackPressedDispatcher.onBackPressed(); StartApp.settle(2000) }

    /** The screen the main root's menu host shows. */
    private fun screen(activity: FragmentActivity): Fragment {
        val host = activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!
        val root = host.childFragmentManager.primaryNavigationFragment as MainRootFragment
        return root.navHostFragment.value.childFragmentManager.primaryNavigationFragment!!
    }

    private fun click(view: View) { jalvitro.mobile.testing.Finger.tap(view); StartApp.settle(2500) }

    /** Taps [view] as a finger can (shown, enabled, with a size: AccountScreens.tap), then lets the app settle. */
    private fun tap(view: View) { jalvitro.mobile.account.AccountScreens.tap(view); StartApp.settle(2500) }

    /** Taps the shown text [text] (or the view that listens for it around it), on the screen or an open sheet. */
    private fun clickText(activity: FragmentActivity, text: String) {
        val windows = listOf(activity.window.decorView) + ShadowDialog.getShownDialogs().filter { it.isShowing }.map { it.window!!.decorView }
        var view: View = windows.flatMap { all(it) }.firstOrNull { it.isShown && it is TextView && it.text.toString().replace('\u00a0', ' ') == text }
            ?: throw AssertionError("no \"$text\" in ${texts(activity)}")
        while (!view.hasOnClickListeners() && view.parent is View) view = view.parent as View
        click(view)
    }

    /** Taps the my tab's shown word [word] as a finger does: the view that takes the touch at the word (the button it lies on). */
    private fun tapWord(activity: FragmentActivity, word: String) {
        val label = all(screen(activity).requireView()).single { it.isShown && it is TextView && it.text.toString() == word }
        val (x, y) = IntArray(2).also { label.getLocationOnScreen(it) }.let { it[0] + label.width / 2 to it[1] + label.height / 2 }
        click(all(screen(activity).requireView()).last { v -> v.isShown && v.hasOnClickListeners() &&
            IntArray(2).also { v.getLocationOnScreen(it) }.let { x in it[0] until it[0] + v.width && y in it[1] until it[1] + v.height } })
    }

    private fun all(view: View): List<View> =
        listOf(view) + if (view is ViewGroup) (0 until view.childCount).flatMap { all(view.getChildAt(it)) } else emptyList()

    private inline fun <reified T : ViewDataBinding> bindingIn(fragment: Fragment): T =
        all(fragment.requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? T }

    private fun type(edit: EditText, text: String) { edit.setText(text); StartApp.settle(500) }

    /** The shown text that follows [label] (a row's value beside or under its label). */
    private fun after(activity: FragmentActivity, label: String) = texts(activity).let { it[it.indexOf(label) + 1] }

    /** Fails unless [view] lies wholly within its window. */
    private fun inWindow(view: View) {
        val at = IntArray(2).also { view.getLocationInWindow(it) }
        assertTrue("$view at ${at.toList()}, ${view.width}x${view.height}, in ${view.rootView.width}x${view.rootView.height}",
            at[0] >= 0 && at[1] >= 0 && at[0] + view.width <= view.rootView.width && at[1] + view.height <= view.rootView.height)
    }

    private fun View.screenY() = IntArray(2).also { getLocationOnScreen(it) }[1]

    /** Fails unless [field] takes a finger's tap and spans most of the screen's width. */
    private fun wide(field: View) {
        jalvitro.mobile.testing.Finger.check(field)
        assertTrue("${field.width} of ${field.rootView.width}", field.width > field.rootView.width / 2)
    }

    /** The texts of the dialogs shown so far that are still open, which are then closed. */
    private fun dialogTexts(): List<String> {
        val open = ShadowDialog.getShownDialogs().filter { it.isShowing }
        val shown = open.flatMap { StartApp.visibleTexts(it.window!!.decorView) }
        open.forEach { it.dismiss() }; StartApp.settle(500)
        return shown
    }

    @Test
    fun myTabShowsTheMembersSummaryAndMenu() {
        StartApp.signedInMember(server)
        val shown = texts(openMyTab())
        // The two welcome tickets the stand-in gives a new member, counted by its member summary.
        assertTrue(shown.toString(), "티켓 2" in shown)
        assertTrue(shown.toString(), "나의 활동" in shown && "리뷰 관리" in shown && "고객 지원" in shown)
        // The header's help button reads what it opens: its word opens the customer support conversation (Zendesk messaging).
        val activity = launched!!.get() as FragmentActivity
        val messaging = zendesk.android.Zendesk.instance.messaging as zendesk.android.messaging.CountingMessaging
        val asked = messaging.shown
        tapWord(activity, activity.getString(R.string.my_page_header_help))
        assertEquals(asked + 1, messaging.shown)
        // The stand-in's my-page banners: the benefit card's title over its two banners, the invite banner and the bottom
        // banner, each banner-sized where a finger can tap it; the bottom banner tapped opens its link (an event's page).
        assertTrue(shown.toString(), "회원 혜택" in shown)
        val benefits = bindingIn<app.ui.binding.CardMyBenefitBannerBinding>(screen(activity)).list
        val banners = (0 until benefits.childCount).map { (benefits.getChildAt(it) as ViewGroup).getChildAt(0) } +
            (all(screen(activity).requireView()).firstNotNullOf { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? app.ui.binding.ComponentDataBinding)?.takeIf { b -> b.kind == 6 } }.views[1]) +
            (all(screen(activity).requireView()).firstNotNullOf { (DataBindingUtil.getBinding<ViewDataBinding>(it) as? ui.binding.ComponentLayoutBinding)?.takeIf { b -> b.layoutKind == 11 } }.root as ViewGroup).getChildAt(0)
        assertEquals(4, banners.size)
        banners.forEach { jalvitro.mobile.testing.Finger.check(it); inWindow(it); assertTrue("${it.height}", it.height >= 48 * activity.resources.displayMetrics.density) }
        click(banners.last())
        assertTrue(jalvitro.mobile.booking.BookingScreens.until { (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let {
            org.robolectric.Shadows.shadowOf((it.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty().endsWith("/event/mobile/202") })
    }

    @Test
    fun myTabLoggedOutShowsTheLoginCardWhichOpensTheLoginThatBackLeaves() {
        val activity = openMyTab()
        val shown = texts(activity)
        assertTrue(shown.toString(), "로그인하고 혜택을 받아보세요" in shown && "서비스 정책" in shown)
        assertFalse(shown.toString(), "나의 활동" in shown)
        // The login card opens the login's start screen, which the device's back leaves for the my tab the user came
        // from; from the id/password log-in, back first returns to the start screen, then leaves.
        val accounts = jalvitro.mobile.account.AccountScreens
        val openLogin = {
            clickText(activity, "로그인하고 혜택을 받아보세요")
            assertTrue(accounts.loginScreen(activity) is jalvitro.mobile.ui.screen.login.start.StartFragment)
        }
        val leftForTheMyTab = {
            back(activity)
            assertTrue(screen(activity) is jalvitro.mobile.ui.screen.home.MyFragment)
            assertTrue(texts(activity).toString(), "로그인하고 혜택을 받아보세요" in texts(activity))
        }
        openLogin()
        leftForTheMyTab()
        openLogin()
        clickText(activity, activity.getString(R.string.social_login_system))
        assertTrue(accounts.loginScreen(activity) is jalvitro.mobile.ui.screen.login.systemlogin.SystemLogInFragment)
        back(activity)
        assertTrue(accounts.loginScreen(activity) is jalvitro.mobile.ui.screen.login.start.StartFragment)
        leftForTheMyTab()
    }

    @Test
    fun myInfoOpensTheProfileFormAndThePasswordChangeChecksTheCurrentPassword() {
        StartApp.signedInMember(server)
        // A Korean member who chose a skin type earlier: the header's profile opens my info.
        member().apply { skin = "Kapu"; countryCode = "KR" }
        val activity = openMyTab()
        // The header's profile shows the member's picture (a placeholder without one) and takes a finger's tap.
        assertTrue(header(activity).profileImage.let { it.isShown && it.drawable != null && it.width > 0 })
        tap(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        assertTrue(screen(activity) is MyInfoFragment)
        // My info's values come with the member's answer, which the test waits for as a user does.
        jalvitro.mobile.booking.BookingScreens.until { "member01@example.com" in texts(activity) }
        // Each info row reads its title with the member's value under it.
        assertEquals(texts(activity).toString(), "member01@example.com", texts(activity).let { it[it.indexOf("이메일") + 1] })
        // The birth date reads as the app's dates do.
        assertEquals("1990.01.01", after(activity, "생년월일"))
        // The phone of a member the stand-in keeps no calling code for reads as the number alone.
        assertEquals("010-1234-5678", after(activity, "휴대폰 번호"))
        // The member's name stands once on the screen, under 이름.
        assertEquals("Kim", after(activity, "이름"))
        assertEquals(1, all(screen(activity).requireView()).count { it is TextView && it.isShown && it.height > 0 && it.text.toString() == "Kim" })
        // The Apple row's switch opens Apple's page, whose redirect (the test's own call) links the Apple account: its switch then shows on.
        val apple = { (all(screen(activity).requireView()).single { it is TextView && it.isShown && it.text.toString() == "Apple" }.parent as ViewGroup).getChildAt(1) as SwitchCompat }
        assertFalse(apple().isChecked)
        android.provider.Settings.Secure.putString(activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        click(apple())
        val web = ((screen(activity) as jalvitro.mobile.ui.screen.webview.AppleWebFragment).getBinding2() as bindings.AppleWebBinding).wvApple
        // Apple's page hides the bottom navigation; my info shows it again once the page is left.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        assertFalse(nav.isShown)
        org.robolectric.Shadows.shadowOf(web).webViewClient.onPageFinished(web, "jalvitro://apple?token=apple-token-7")
        StartApp.settle(3000)
        assertTrue(screen(activity) is MyInfoFragment)
        jalvitro.mobile.testing.Finger.check(nav)
        assertTrue(apple().isChecked)
        // Tapped off, the switch unlinks the Apple account: no dialog, the stand-in lists no Apple account, and the
        // switch shows off (also once my info is opened again, below).
        click(apple())
        assertEquals(emptyList<String>(), dialogTexts())
        assertFalse(apple().isChecked)
        assertTrue(member().snsAccounts.toString(), member().snsAccounts.none { it.get("provider").asString == "APPLE" })

        clickText(activity, "회원 정보 수정")
        assertTrue(screen(activity) is UserInfoUpdateFragment)
        assertTrue(texts(activity).toString(), "member01@example.com" in texts(activity))
        activity.onBackPressedDispatcher.onBackPressed(); StartApp.settle(1500)
        assertFalse(apple().isChecked)

        clickText(activity, "비밀번호 변경")
        val form = screen(activity)
        assertTrue(form is MyPasswordChangeFragment)
        val (current, new, confirm) = all(form.requireView()).filterIsInstance<EditText>()
        // Each field spans the form and reads what it takes.
        listOf(current, new, confirm).forEach { wide(it) }
        assertEquals(listOf("현재 비밀번호", "새 비밀번호", "새 비밀번호 확인"), listOf(current, new, confirm).map { it.hint.toString() })
        type(current, "wrong-pw1!"); type(new, "newer-pw2!"); type(confirm, "newer-pw2!")
        val submit = all(form.requireView()).filterIsInstance<MaterialCardView>().single()
        click(submit)
        val error = dialogTexts()
        assertTrue(error.toString(), error.any { activity.getString(R.string.mypage_alert_password_incorrect) in it })
        type(current, "secret-pw1!")
        click(submit)
        assertEquals(server.state.hash(member().salt, "newer-pw2!"), member().passwordHash)
        // The form closes on my info; back from there, the my tab shows the bottom navigation too.
        back(activity)
        assertTrue(screen(activity) is jalvitro.mobile.ui.screen.home.MyFragment)
        jalvitro.mobile.testing.Finger.check(nav)
    }

    @Test
    fun aKoreanMembersFormShowsTheProfileChecksTheEmailAndSavesEachFieldUnderItsName() {
        StartApp.signedInMember(server)
        member().apply { skin = "Kapu"; countryCode = "KR"; homeCountryCode = "KR"; countryCallingCode = "82"; profileId = "kim01" }
        val activity = openMyTab()
        click(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        clickText(activity, activity.getString(R.string.my_info_profile_change))
        val form = bindingIn<app.ui.binding.MemberProfileEditBinding>(screen(activity))
        // The member's sex, email and profile id are in the form.
        assertTrue(form.femaleRadio.isChecked && !form.maleRadio.isChecked)
        assertEquals(listOf("member01@example.com", "kim01"), listOf(form.nameInput.text.toString(), form.emailInput.text.toString()))

        // A malformed email shows the form's error and keeps the save disabled; a well-formed one enables it.
        type(form.nameInput, "kim-at-example")
        assertTrue(texts(activity).toString(), activity.getString(R.string.msg_alert_invalid_email) in texts(activity))
        assertFalse(form.confirmButton.isEnabled)
        type(form.nameInput, "kim.new@example.com")
        assertTrue(form.confirmButton.isShown && form.confirmButton.isEnabled && form.confirmButton.height > 0)
        // A new profile id, checked by the form's check button, and the other sex.
        type(form.emailInput, "kim02")
        click(form.cancelButton)
        click(form.maleRadio)
        // The save sends each field under its own name: the new email, profile id and sex, the same name and phone.
        click(form.confirmButton)
        assertEquals(listOf("kim.new@example.com", "kim02", "Kim", "01012345678", "19900101", "MALE"),
            member().run { listOf(email, profileId, name, cellPhone, birthdate, sex) })
        // The form closes on my info, which shows the saved email, profile id and sex without being reopened.
        assertTrue(screen(activity) is MyInfoFragment)
        assertEquals(listOf("kim.new@example.com", "kim02", "남성"), listOf("이메일", "프로필 ID", "성별").map { after(activity, it) })
        // 마이 tapped again on my info shows the my tab, 마이 still checked; tapped on the my tab, the my tab stays.
        val nav = activity.findViewById<BottomNavigationView>(R.id.bottom_nav)!!
        repeat(2) {
            click(nav.findViewById<View>(R.id.main_root_my_section)!!)
            assertTrue(texts(activity).toString(), jalvitro.mobile.booking.BookingScreens.until(10000) { "나의 활동" in texts(activity) })
            assertTrue(screen(activity) is jalvitro.mobile.ui.screen.home.MyFragment && nav.selectedItemId == R.id.main_root_my_section)
        }
    }

    @Test
    fun aForeignMembersInfoOpensTheForeignFormWhichChecksTheEmailAndSavesTheEdit() {
        StartApp.signedInMember(server)
        // A member from the US who chose a skin type earlier.
        member().apply { skin = "Kapu"; countryCode = "US"; homeCountryCode = "US"; countryCallingCode = "1"; profileId = "kim01" }
        val activity = openMyTab()
        click(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        clickText(activity, "회원 정보 수정")
        val form = screen(activity)
        assertTrue(form is ForeignUserInfoUpdateFragment)
        assertTrue(texts(activity).toString(), "member01@example.com" in texts(activity) && "kim01" in texts(activity))
        // Each field spans the form under the word of what it takes.
        all(form.requireView()).filterIsInstance<jalvitro.mobile.custom.InputView>().forEach { wide(jalvitro.mobile.custom.InputView.findEditText(it)) }
        assertEquals(listOf("Kim", "member01@example.com", "kim01"), listOf("이름", "이메일", "프로필 ID").map { after(activity, it) })

        // The sex choice reads its two sexes, the member's (female) picked; the member picks the other.
        val sexes = all(form.requireView()).filterIsInstance<app.input.SelectionButton>()
        assertEquals(listOf("여성" to true, "남성" to false), sexes.map { it.text.toString() to it.isSelected })
        clickText(activity, "남성")
        // A malformed email fails the form's own check, so the save stays disabled; a well-formed one is saved.
        val edit = bindingIn<EditProfileBinding>(form)
        edit.emailInput.text = "kim-at-example"; StartApp.settle(1500)
        assertFalse(edit.submitButton.isEnabled)
        edit.emailInput.text = "kim.new@example.com"; StartApp.settle(2500)
        assertTrue(edit.submitButton.isEnabled)
        click(edit.submitButton)
        assertEquals("kim.new@example.com", member().email)
        assertEquals("MALE", member().sex)
    }

    @Test
    // Texts measured as a device measures them, so a row's parts take the widths a user sees.
    @org.robolectric.annotation.GraphicsMode(org.robolectric.annotation.GraphicsMode.Mode.NATIVE)
    fun notificationsShowTheMembersNotificationsAndTheSettingIsKept() {
        StartApp.signedInMember(server)
        // Earlier the member agreed to marketing emails.
        member().notiConfigs["MARKETING_EMAIL"] = true
        val activity = openMyTab()
        // The bell reads what it opens.
        tapWord(activity, activity.getString(R.string.my_page_header_alert))
        assertTrue(screen(activity) is MyNotiFragment)
        // The welcome notifications the stand-in gives a new member.
        assertTrue(texts(activity).toString(), "Welcome" in texts(activity) && "Finish your profile" in texts(activity))
        // Each row reads its title, its text and its date apart: each shown with a size, none over another.
        val rows = all(screen(activity).requireView()).filterIsInstance<androidx.recyclerview.widget.RecyclerView>().single().let { list -> (0 until list.childCount).map { list.getChildAt(it) as ViewGroup } }
        assertTrue(rows.isNotEmpty())
        rows.forEach { row ->
            val parts = (0 until row.childCount).map { row.getChildAt(it) as TextView }.onEach { assertTrue("${it.text}: ${it.width}x${it.height}", it.isShown && it.text.isNotBlank() && it.width > 0 && it.height > 0) }
            val areas = parts.map { v -> IntArray(2).also { v.getLocationOnScreen(it) }.let { android.graphics.Rect(it[0], it[1], it[0] + v.width, it[1] + v.height) } }
            areas.forEachIndexed { i, a -> areas.drop(i + 1).forEach { b -> assertFalse(parts.map { it.text }.toString(), android.graphics.Rect.intersects(a, b)) } }
        }

        // The way into the settings reads what it opens.
        tapWord(activity, activity.getString(R.string.appbar_my_notification_setting))
        assertTrue(screen(activity) is MyNotiSettingFragment)
        // The switches in their order: device, service, marketing push, night push, SMS, email; each shows the
        // member's config: service push and marketing email on, marketing push off.
        // Each switch reads what it turns on.
        val switches = all(screen(activity).requireView()).filterIsInstance<SwitchCompat>()
        assertEquals(listOf(R.string.noti_setting_device_push, R.string.noti_setting_service_push, R.string.noti_setting_marketing_push,
            R.string.noti_setting_night_push, R.string.noti_setting_marketing_sms, R.string.noti_setting_marketing_email).map { activity.getString(it) },
            switches.map { it.text.toString() })
        assertEquals(listOf(true, false, false, false, true), switches.drop(1).map { it.isChecked })
        val marketing = switches.single { it.text.toString() == activity.getString(R.string.noti_setting_marketing_push) }
        marketing.isPressed = true
        click(marketing)
        assertEquals(true, member().notiConfigs["MARKETING_PUSH"])
        // Turned off again, marketing push is turned on by the marketing-info line's underlined word, tapped where it is drawn.
        click(marketing)
        marketing.isPressed = false
        assertFalse(marketing.isChecked)
        assertEquals(false, member().notiConfigs["MARKETING_PUSH"])
        val word = activity.getString(R.string.notification_settings_description_2)
        val line = all(screen(activity).requireView()).filterIsInstance<TextView>().single { it.isShown && it.text.toString() == activity.getString(R.string.notification_settings_title_3) }
        jalvitro.mobile.testing.Finger.check(line)
        val at = line.text.indexOf(word) + word.length / 2
        val (x, y) = IntArray(2).also { line.getLocationInWindow(it) }.let { it[0] + line.totalPaddingLeft + line.layout.getPrimaryHorizontal(at) to
            it[1] + line.totalPaddingTop + line.layout.getLineForOffset(at).let { n -> (line.layout.getLineTop(n) + line.layout.getLineBottom(n)) / 2f } }
        val now = android.os.SystemClock.uptimeMillis()
        listOf(android.view.MotionEvent.ACTION_DOWN, android.view.MotionEvent.ACTION_UP).forEach { activity.window.decorView.dispatchTouchEvent(android.view.MotionEvent.obtain(now, now + 50L * it, it, x, y, 0)) }
        StartApp.settle(2500)
        assertTrue(marketing.isChecked)
        assertEquals(true, member().notiConfigs["MARKETING_PUSH"])
    }

    @Test
    fun couponsRegisterACodeAndPointsAndCashShowWhatTheStandInKeeps() {
        val token = StartApp.signedInMember(server)
        // Earlier the member registered a discount coupon and got a cash reward.
        server.call(token, "POST", "coupons", """{"code":"SAVE5000"}""")
        member().cashes.add(JsonObject().apply {
            addProperty("id", 9001); addProperty("title", "Review reward"); addProperty("selsaDex", 1000); addProperty("type", "REWARD")
            add("properties", com.google.gson.JsonArray()); addProperty("refType", "TREATMENT_REVIEW"); addProperty("refId", 1)
            addProperty("expiredAt", "2027-01-10T10:00:00+09:00"); addProperty("createdAt", "2026-01-10T10:00:00+09:00"); addProperty("updatedAt", "2026-01-10T10:00:00+09:00")
        })
        val activity = openMyTab()
        click(header(activity).couponTv)
        val coupons = screen(activity)
        assertTrue(coupons is MyCouponFragment)
        // The available coupons card lists the discount coupon.
        assertTrue(texts(activity).toString(), texts(activity).any { "5,000 won off" in it })
        val code = all(coupons.requireView()).filterIsInstance<EditText>().single()
        // The code field spans the screen and reads what it takes.
        wide(code)
        assertEquals("쿠폰 번호를 입력해 주세요", code.hint.toString())
        val register = all(coupons.requireView()).filterIsInstance<MaterialCardView>().first()
        // Codes are taken as written (the screen says case counts): one in another case is refused as an unknown one.
        type(code, "welcome-3000")
        tap(register)
        // The stand-in's error for an unknown code, as the screen shows it.
        val error = dialogTexts()
        assertTrue(error.toString(), error.any { "쿠폰 번호를 다시 확인해 주세요." in it })
        type(code, "WELCOME-3000")
        tap(register)
        dialogTexts()
        assertEquals(listOf(3000), member().points.map { it.get("point").asInt })
        back(activity)

        assertTrue(texts(activity).toString(), "포인트 3,000" in texts(activity))
        click(header(activity).pointTv)
        assertTrue(screen(activity) is MyPointFragment)
        assertTrue(texts(activity).toString(), texts(activity).any { "Welcome points" in it })
        back(activity)

        click(header(activity).cashTv)
        assertTrue(screen(activity) is TorteNixFragment)
        // The cash history's rows: the sign-up's cash the stand-in gives a new member, and the reward with the
        // date it was given; the header sums them.
        assertTrue(texts(activity).toString(), "Welcome cash" in texts(activity) && "Review reward" in texts(activity) && "2026.01.10 10:00" in texts(activity))
        assertTrue(texts(activity).toString(), "2,000 적립금" in texts(activity) && activity.getString(R.string.error_fetch_cash) !in texts(activity))
        // The header's words read on its background.
        val bar = all(screen(activity).requireView()).filterIsInstance<com.google.android.material.appbar.AppBarLayout>().single()
        val background = (bar.background as com.google.android.material.shape.MaterialShapeDrawable).fillColor!!.defaultColor
        all(bar).filter { it is TextView && it.isShown && it.text.isNotBlank() }.map { it as TextView }.forEach {
            assertTrue("${it.text}", androidx.core.graphics.ColorUtils.calculateContrast(it.currentTextColor, background) > 3)
        }
    }

    /** A scrapped review read in translation shows its original in place when 원문 보기 is tapped. */
    @Test
    fun scrappedReviewShowsItsOriginal() {
        val token = StartApp.signedInMember(server)
        asMember(token, "POST", "scraps/treatment-reviews/303")
        val activity = openMyTab()
        click(header(activity).scrapTv)
        clickText(activity, "번역된 후기예요. 원문 보기")
        assertTrue(texts(activity).toString(), "Spots are much lighter after the third toning session." in texts(activity))
    }

    @Test
    fun scrapsRecentlyViewedQuestionsAndRepliesFromTheMyTab() {
        val token = StartApp.signedInMember(server)
        // Earlier the member looked at "Jaw botox", scrapped "Ultherapy 300 shots" and replied to a TV video (on the web).
        asMember(token, "GET", "sales-events/203")
        asMember(token, "POST", "scraps/sales-events/201")
        member().tvReplies.add(JsonObject().apply {
            addProperty("id", 9101); addProperty("tvId", 401); addProperty("memberId", member().id); addProperty("profileId", "kim01")
            addProperty("contents", "Very helpful, thanks"); addProperty("createdAt", "2026-01-10T10:00:00+09:00"); addProperty("updatedAt", "2026-01-10T10:00:00+09:00")
        })
        // ... and on the "Invite a friend" promotion's page.
        member().promotionReplies.add(JsonObject().apply {
            addProperty("id", 9201); addProperty("promotionId", 7); addProperty("memberId", member().id); addProperty("profileId", "kim01"); addProperty("secret", false)
            addProperty("report", false); addProperty("contents", "Joined with my sister"); addProperty("createdAt", "2026-01-11T10:00:00+09:00"); addProperty("updatedAt", "2026-01-11T10:00:00+09:00")
        })
        // Earlier the member asked about "Ultherapy 300 shots" at Clearwater Skin Clinic (on the web).
        member().questions.add(JsonObject().apply {
            addProperty("id", 9301); addProperty("memberId", member().id); addProperty("contents", "Does it hurt?"); addProperty("profileId", "member01")
            addProperty("hospitalId", 101); addProperty("salesEventId", 201); addProperty("createdAt", "2026-01-10T10:00:00+09:00"); addProperty("updatedAt", "2026-01-10T10:00:00+09:00")
        })
        // ... and two more, about "Jaw botox" and "Pore laser".
        for ((id, event, text) in listOf(Triple(9302, 203L, "How long does it last?"), Triple(9303, 205L, "Is there downtime?"))) member().questions.add(
            member().questions[0].deepCopy().apply { addProperty("id", id); addProperty("salesEventId", event); addProperty("contents", text)
                addProperty("hospitalId", server.state.events[event]!!.get("hospitalId").asLong) })
        val activity = openMyTab()
        click(header(activity).scrapTv)
        assertTrue(screen(activity) is MyScrapFragment)
        // The scrap tabs load without an exception nothing catches.
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertTrue(texts(activity).toString(), texts(activity).any { "Ultherapy 300 shots" in it })
        // Its scrap button, confirmed with the prompt's 확인 (its 취소 only closes), takes the scrap back on the stand-in.
        tap(all(screen(activity).requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? app.ui.binding.EventItemBindingImpl }.scrapAnimation)
        clickText(activity, activity.getString(R.string.positive_text_5))
        assertFalse(member().scrapSet("SALES_EVENT").containsKey(201L))
        back(activity)

        tap(header(activity).recentlyLayout)
        assertTrue(screen(activity) is RecentlyFragment)
        assertTrue(texts(activity).toString(), texts(activity).any { "Jaw botox" in it })
        back(activity)

        clickText(activity, "나의 문의")
        assertTrue(screen(activity) is MyQuestionFragment)
        // The card: its status and date, then the question under them, then the event at its hospital (named once).
        val card = texts(activity).dropWhile { it != "답변 대기" }
        assertEquals(texts(activity).toString(), listOf("답변 대기", "2026.01.10", "Does it hurt?", "Clearwater Skin Clinic"), card.take(4))
        assertEquals(1, card.count { it == "Clearwater Skin Clinic" })
        val (status, question) = listOf("답변 대기", "Does it hurt?").map { t -> all(screen(activity).requireView()).first { it is TextView && it.text.toString() == t } }
        assertTrue(question.screenY() >= status.screenY() + status.height)
        // The card's event row opens its sheet, whose 삭제 deletes the question on the stand-in; its card goes.
        clickText(activity, "Clearwater Skin Clinic")
        clickText(activity, "삭제")
        assertEquals(listOf(9302L, 9303L), member().questions.map { it.get("id").asLong })
        assertFalse(texts(activity).toString(), "Does it hurt?" in texts(activity))
        // The other two questions stay shown, with no exception nothing catches.
        assertTrue(texts(activity).toString(), texts(activity).containsAll(listOf("How long does it last?", "Is there downtime?")))
        assertTrue(crashes.toString(), crashes.isEmpty())
        back(activity)
        clickText(activity, "나의 댓글")
        assertTrue(screen(activity) is MyReplyFragment)
        // The TV replies page: the video's subject and the member's reply.
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("What does lifting feel like?") } && "Very helpful, thanks" in texts(activity))
        // The reply opens its video's page.
        clickText(activity, "Very helpful, thanks")
        assertTrue(jalvitro.mobile.booking.BookingScreens.until { (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let { web ->
            org.robolectric.Shadows.shadowOf((web.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty().endsWith("/tvs/401") })
        back(activity)
        // Its more button's 수정/삭제 dialog: 삭제 deletes the reply on the stand-in, and its card goes.
        click(replyMore(activity))
        clickText(activity, "삭제")
        assertTrue(member().tvReplies.isEmpty())
        assertFalse(texts(activity).toString(), "Very helpful, thanks" in texts(activity))
        // The promotion tab lists the member's promotion reply, under its promotion, and deletes it the same way.
        var tab: View = all(screen(activity).requireView()).single { it.isShown && it is TextView && it.text.toString() == "이벤트 댓글" }
        while (tab !is com.google.android.material.tabs.TabLayout.TabView) tab = tab.parent as View
        click(tab)
        assertTrue(texts(activity).toString(), texts(activity).any { it.startsWith("Invite a friend") } && "Joined with my sister" in texts(activity))
        click(replyMore(activity))
        clickText(activity, "삭제")
        assertTrue(member().promotionReplies.isEmpty())
        assertFalse(texts(activity).toString(), "Joined with my sister" in texts(activity))
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    @Test
    fun replyEditOpensThePageTheReplyWasWrittenOn() {
        StartApp.signedInMember(server)
        // Earlier the member replied to a TV video (on the web).
        member().tvReplies.add(JsonObject().apply {
            addProperty("id", 9101); addProperty("tvId", 401); addProperty("memberId", member().id); addProperty("profileId", "kim01")
            addProperty("contents", "Very helpful, thanks"); addProperty("createdAt", "2026-01-10T10:00:00+09:00"); addProperty("updatedAt", "2026-01-10T10:00:00+09:00")
        })
        val activity = openMyTab()
        clickText(activity, "나의 댓글")
        // The reply's more button, then 수정 in its dialog: the video's page, where the reply is edited.
        click(replyMore(activity))
        clickText(activity, "수정")
        assertTrue(jalvitro.mobile.booking.BookingScreens.until { (screen(activity) as? jalvitro.mobile.ui.screen.webview.WebFragment)?.let { web ->
            org.robolectric.Shadows.shadowOf((web.getBinding2() as app.ui.binding.FilterChipsBinding).webView).lastLoadedUrl }.orEmpty().endsWith("/tvs/401") })
        assertEquals(1, member().tvReplies.size)
    }

    /** The more button of the reply card shown on the my replies screen. */
    private fun replyMore(activity: FragmentActivity) = all(screen(activity).requireView())
        .mapNotNull { DataBindingUtil.getBinding<ViewDataBinding>(it) as? app.ui.binding.ReplyItemBinding }.single { it.root.isShown }.secondaryView

    @Test
    fun settingsPolicyConsultationsLanguageAndBlockedMembers() {
        val token = StartApp.signedInMember(server)
        // Earlier the member blocked another member, who writes reviews as "other02".
        val other = JsonObject().apply {
            addProperty("provider", "SYSTEM"); addProperty("email", "other02@example.com"); addProperty("accessKey", "other02")
            addProperty("secretKey", "secret-pw2!")
        }
        val signUp = URL(server.baseUrl + "auth/sign-up").openConnection() as HttpURLConnection
        signUp.requestMethod = "POST"; signUp.doOutput = true; signUp.setRequestProperty("Content-Type", "application/json")
        signUp.outputStream.use { it.write(other.toString().toByteArray()) }
        assertEquals(200, signUp.responseCode)
        asMember(token, "POST", "reports/members/" + server.state.members.values.single { it.loginId == "other02" }.id)

        // Earlier the member asked Clearwater Skin Clinic's doctor about "Ultherapy 300 shots".
        member("member01").consultations.add(JsonObject().apply {
            addProperty("id", 9201); addProperty("salesEventId", 201); addProperty("hospitalId", 101); addProperty("content", "Is one session enough?")
            addProperty("language", "ko"); add("hospitalDoctorIds", com.google.gson.JsonArray().apply { add(1011) })
            add("salesProductIds", com.google.gson.JsonArray().apply { add(2011) }); addProperty("messengerType", "NONE")
            addProperty("firstTreatmentReviewWritable", false); addProperty("treatmentReviewWritable", false)
            addProperty("createdAt", "2026-01-10T10:00:00+09:00"); addProperty("updatedAt", "2026-01-10T10:00:00+09:00")
        })

        val activity = openMyTab()
        clickText(activity, "서비스 정책")
        assertTrue(screen(activity) is PolicyFragment)
        // The open-source licences row opens the licences menu, which lists the build's libraries.
        clickText(activity, activity.getString(R.string.policy_open_source_licenses))
        val licences = org.robolectric.Shadows.shadowOf(activity).nextStartedActivity
        assertEquals(com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java.name, licences.component!!.className)
        val menu = org.robolectric.Robolectric.buildActivity(com.google.android.gms.oss.licenses.OssLicensesMenuActivity::class.java, licences).setup()
        StartApp.settle(500)
        assertTrue(StartApp.visibleTexts(menu.get().window.decorView).contains("androidx.appcompat:appcompat"))
        menu.pause().stop().destroy()
        back(activity)
        clickText(activity, "상담 신청 내역")
        assertTrue(screen(activity) is ConsultationListFragment)
        // The member's consultation, with its event, under the points a photo review earns (beside their label).
        assertTrue(texts(activity).toString(), texts(activity).any { "Ultherapy 300 shots" in it })
        assertTrue(texts(activity).toString(), after(activity, "사진 후기를 쓰면 받는 포인트").matches(Regex("[\\d,]+ P")))
        back(activity)

        // The gear reads what it opens.
        tapWord(activity, activity.getString(R.string.my_page_header_setting))
        val settings = screen(activity)
        assertTrue(settings is MySettingFragment)
        // The language row's sheet: English, confirmed, becomes the app's preferred language.
        clickText(activity, activity.getString(R.string.my_about_based_on_country))
        // It opens expanded, as the app's other sheets do, every language row within the window.
        val sheet = settings.parentFragmentManager.findFragmentByTag("ChangeLanguage") as app.listsheet.ListBottomSheetFragment
        assertEquals(com.google.android.material.bottomsheet.BottomSheetBehavior.STATE_EXPANDED, (sheet.dialog as com.google.android.material.bottomsheet.BottomSheetDialog).behavior.state)
        all(sheet.binding.root).filter { it is TextView && it.isShown }.forEach { inWindow(it) }
        clickText(activity, "영어")
        // The prompt's 취소 and 변경 lie within its window and a finger can tap each; 변경 confirms.
        val confirm = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        val choices = listOf("취소", "변경").map { word -> all(confirm).single { it is TextView && it.isShown && it.hasOnClickListeners() && it.text.toString() == word } }
        choices.forEach { inWindow(it); jalvitro.mobile.testing.Finger.check(it) }
        click(choices.last())
        val session = ((activity.application as dagger.hilt.internal.GeneratedComponentManager<*>).generatedComponent() as app.main.AppComponentImpl)
            .userSessionProvider.get() as app.remoteconfig.UserSession
        assertEquals("en", session.getPreferredLanguage())
        dialogTexts()
        // The stand-in keeps the member's language, and the language row reads the new one.
        assertEquals("en", member("member01").language)
        assertTrue(texts(activity).toString(), activity.getString(jalvitro.mobile.domain.constants.Constants.LanguageEnv.ENGLISH.stringRes) in texts(activity))

        clickText(activity, "사용자 차단 관리")
        assertTrue(screen(activity) is BlockListFragment)
        // other02's row, with the date the stand-in kept the block; its more button, confirmed, unblocks other02.
        assertTrue(texts(activity).toString(), "other02" in texts(activity) && texts(activity).any { Regex("\\d{4}\\.\\d{2}\\.\\d{2}").matches(it) })
        tap(all(screen(activity).requireView()).firstNotNullOf { DataBindingUtil.getBinding<ViewDataBinding>(it) as? app.ui.binding.ItemDataBinding }.secondaryView!!)
        // The prompt's action button reads 차단 해제 (beside its 취소).
        val prompt = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        val buttons = all(prompt).filter { it is TextView && it.isShown && it.hasOnClickListeners() }.map { it as TextView }
        assertEquals(listOf(activity.getString(R.string.text_dialog_button_cancel), activity.getString(R.string.action_title)), buttons.map { it.text.toString() })
        click(buttons.last())
        assertTrue(member("member01").blocked.isEmpty())
        // other02's row is gone from the list.
        assertFalse(texts(activity).toString(), "other02" in texts(activity))
        assertTrue(crashes.toString(), crashes.isEmpty())
    }

    @Test
    fun withdrawFromMyInfoFirstShowsTheBenefitsTheMemberStillHas() {
        StartApp.signedInMember(server)
        member().apply { skin = "Kapu"; countryCode = "KR" }
        val activity = openMyTab()
        click(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        clickText(activity, "회원 탈퇴")
        // The two welcome tickets are still usable, so they are shown before the withdrawal.
        assertTrue(screen(activity) is UsableBenefitCollectionFragment)
        assertTrue(texts(activity).toString(), "300 shots" in texts(activity) && "50 units" in texts(activity))
        // The cash the member holds (the sign-up's) and the refundable part, each beside its label.
        assertEquals(listOf("1,000원", "0원"), listOf("보유 캐시", "환급 가능 캐시").map { after(activity, it) })
        // The screen is titled for the withdrawal; each ticket's expiry reads as a date.
        val shown = StartApp.visibleTexts(screen(activity).requireView())
        assertTrue(shown.toString(), activity.getString(R.string.bye_certify_title) in shown && shown.count { Regex("\\d{4}\\.\\d{2}\\.\\d{2} \\d{2}:\\d{2} 만료").matches(it) } == 2)
        // Its buttons read their words and take a finger's tap.
        listOf(R.string.my_withdraw_check_tickets, R.string.my_withdraw_contact_us).map { activity.getString(it) }.forEach { word ->
            jalvitro.mobile.testing.Finger.check(all(screen(activity).requireView()).single { it is TextView && it.text.toString() == word })
        }
    }

    @Test
    fun withdrawTakesTheCheckedReasonAndTheAgreementToThePhoneCertification() {
        StartApp.signedInMember(server)
        // The member used its welcome tickets and cash earlier, so nothing usable is left to show first.
        member().apply { skin = "Kapu"; countryCode = "KR"; tickets.forEach { it.status = "USED" }; cashes.clear() }
        val activity = openMyTab()
        click(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        clickText(activity, "회원 탈퇴")
        val bye = screen(activity)
        assertTrue(bye is jalvitro.mobile.ui.screen.my.ByeFragment)
        // Titled for the withdrawal, with the member's points and coupons beside their labels.
        assertTrue(texts(activity).toString(), "회원 탈퇴" in texts(activity) && "마이페이지" !in texts(activity))
        assertEquals(listOf("0P", "0장"), listOf("보유 포인트", "보유 쿠폰").map { after(activity, it) })
        // The resign reasons the stand-in serves; continuing needs a reason and the agreement.
        val form = bindingIn<app.ui.binding.WithdrawReasonsBinding>(bye)
        assertFalse(form.continueCard.isEnabled)
        clickText(activity, "I rarely use the app")
        clickText(activity, activity.getString(R.string.bye_agree))
        assertTrue(form.continueCard.isEnabled)
        // Its "다음" reads on the card's fill once it can be tapped.
        val fill = form.continueCard.cardBackgroundColor.getColorForState(form.continueCard.drawableState, 0)
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(form.continueText.currentTextColor, fill) >= 4.5)
        click(form.continueCard)
        val certify = screen(activity)
        assertTrue(certify is jalvitro.mobile.ui.screen.my.ByeCertifyFragment)
        // The reason travels with the screen; the withdrawal waits for the phone verification.
        val reasons = (certify as jalvitro.mobile.ui.screen.my.ByeCertifyFragment).viewModel.reasons
        assertEquals(listOf("LOW_USAGE"), reasons!!.map { it.code })
        val page = bindingIn<app.ui.binding.PaymentFormBinding>(certify)
        // Titled for the withdrawal, not for the tickets.
        val titles = StartApp.visibleTexts(certify.requireView())
        assertTrue(titles.toString(), activity.getString(R.string.bye_certify_title) in titles && activity.getString(R.string.ticket_list_title) !in titles)
        assertFalse(page.cardView!!.isEnabled)

        // The phone's code (the one the stand-in sent for AUTH_RESIGN) enables the certify card.
        val phone = page.toolbarContainer as app.ui.binding.VerifyCodeFragmentBinding
        // Before any pick, the country control reads the country it stands for, as sign-up's and find id's do.
        assertEquals("KR+82", phone.subtitleText.text.toString())
        click(phone.subtitleText)
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        type(sheet.findViewById<EditText>(R.id.list_input_app_compat_edit_text_2)!!, "대한민국")
        assertTrue(jalvitro.mobile.booking.BookingScreens.until { jalvitro.mobile.booking.BookingScreens.texts(sheet, "+82").isNotEmpty() })
        jalvitro.mobile.account.AccountScreens.tapText(sheet, "+82"); StartApp.settle(1500)
        type(phone.codeEdit, "01012345678")
        // The send card, enabled by the typed number, reads its word.
        clickText(activity, activity.getString(R.string.send_verification_code))
        type(phone.emailEdit, server.state.smsCodes.values.single())
        StartApp.settle(1500)
        assertTrue(page.cardView!!.isEnabled)
        // The card asks to confirm; confirming withdraws: the stand-in drops the member, the my tab is logged out.
        click(page.cardView!!)
        val confirm = ShadowDialog.getShownDialogs().last { it.isShowing }
        click(confirm.findViewById<View>(android.R.id.button1)!!)
        StartApp.settle(3000)
        assertTrue(server.state.members.isEmpty())
        assertTrue(texts(activity).toString(), "로그인하고 혜택을 받아보세요" in texts(activity))
    }

    /** With the network gone (the stand-in stopped), the scraps' count load keeps their counts, nothing crashing the app. */
    @Test
    fun scrapCountsLoadedWithoutANetworkStayAsTheyWere() {
        StartApp.signedInMember(server)
        val activity = openMyTab()
        click(header(activity).scrapTv)
        val model = (screen(activity) as MyScrapFragment).viewModel
        val counts = model.scrapState.value
        server.stop()
        model.loadLimitedCountData(true); StartApp.settle(2500)
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertEquals(counts, model.scrapState.value)
    }

    /** An SNS unlink that cannot reach the server ends its loading, and nothing crashes the app. */
    @Test
    fun anSnsUnlinkWithoutANetworkEndsItsLoading() {
        StartApp.signedInMember(server)
        member().apply { skin = "Kapu"; countryCode = "KR" }
        val activity = openMyTab()
        tap(activity.window.decorView.findViewWithTag(activity.getString(R.string.my_page_tag_text)))
        jalvitro.mobile.booking.BookingScreens.until { "member01@example.com" in texts(activity) }
        val apple = { (all(screen(activity).requireView()).single { it is TextView && it.isShown && it.text.toString() == "Apple" }.parent as ViewGroup).getChildAt(1) as SwitchCompat }
        android.provider.Settings.Secure.putString(activity.contentResolver, android.provider.Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        click(apple())
        val web = ((screen(activity) as jalvitro.mobile.ui.screen.webview.AppleWebFragment).getBinding2() as bindings.AppleWebBinding).wvApple
        org.robolectric.Shadows.shadowOf(web).webViewClient.onPageFinished(web, "jalvitro://apple?token=apple-token-7")
        StartApp.settle(3000)
        assertTrue(apple().isChecked)
        server.stop()
        click(apple())
        assertTrue(crashes.toString(), crashes.isEmpty())
        assertEquals(false, (screen(activity) as MyInfoFragment).viewModel.loadingStatus.status.value)
    }
}
