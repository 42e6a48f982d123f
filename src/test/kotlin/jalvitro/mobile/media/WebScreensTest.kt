package jalvitro.mobile.media

import android.provider.Settings
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import androidx.core.os.bundleOf
import app.deeplink.AppNavigator
import app.dialog.EventBus
import app.navigation.DialogHelper
import app.receipt.upload.WebAppInterface
import app.ui.binding.FilterChipsBinding
import bindings.AppleWebBinding
import jalvitro.mobile.R
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.home.HomeFragment
import jalvitro.mobile.ui.screen.term.CommonTermsFragment
import jalvitro.mobile.ui.screen.webview.AppleWebFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The web screens, opened as the app opens them: a web page loads the address the app computes and
 * its JavaScript bridge's commands reach the screen's handlers; the Apple sign-in page hands the
 * token of its redirect back as the "apple" result; the common terms screen shows its terms.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class WebScreensTest {
    @Test
    fun webPageLoadsItsAddressAndTheBridgeClosesIt() = withLaunchedApp { activity, _ ->
        AppNavigator.openWebPage("https://web.stand-in.test/first-visit", title = "First visit")
        StartApp.settle(2000)
        val web = currentScreen(activity) as WebFragment
        val webView: WebView = (web.getBinding2() as FilterChipsBinding).webView
        assertEquals("https://web.stand-in.test/first-visit", shadowOf(webView).lastLoadedUrl)
        // The app bar's icons that show (back, share, cart...) each show a placeholder at a size a finger can tap.
        val icons = viewsOf(web.requireView(), android.widget.ImageView::class.java).filter { it.isShown && it.hasOnClickListeners() }
        assertTrue(icons.isNotEmpty() && icons.all { it.drawable != null && it.width > 0 && it.height > 0 })
        // The bar's title (and its icons, tinted alike) reads apart from the bar's background.
        val bar = (web.getBinding2() as FilterChipsBinding).titleBar
        assertEquals("First visit", bar.titleText.text.toString())
        assertTrue(androidx.core.graphics.ColorUtils.calculateContrast(bar.titleText.currentTextColor, (bar.titleLayout.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
        // The developer test chips show in test mode (the shared launch's developer setting), under the page, each
        // with the word of what it tries.
        val tests = listOf(R.string.web_test_appbar, R.string.web_test_back, R.string.web_test_close, R.string.web_test_file_upload,
            R.string.web_test_hospital, R.string.web_test_home_country, R.string.web_test_picker, R.string.web_test_safe_area)
        assertEquals(tests.map { activity.getString(it) }, viewsOf(web.requireView(), com.google.android.material.chip.Chip::class.java).filter { it.isShown }.map { it.text.toString() })
        val bridge = shadowOf(webView).getJavascriptInterface("Yeoshin") as WebAppInterface
        bridge.callCustomScheme("jalvitro://navigationbar?action=CLOSE")
        StartApp.settle(1500)
        assertTrue(currentScreen(activity) is HomeFragment)
    }

    @Test
    fun pageReturnedToAfterASecondPageClosesShowsItsPageAgain() = withLaunchedApp { activity, _ ->
        AppNavigator.openWebPage("https://web.stand-in.test/first-visit", title = "First visit")
        StartApp.settle(2000)
        val first = currentScreen(activity) as WebFragment
        val page = { web: WebFragment -> (web.getBinding2() as FilterChipsBinding).webView }
        // The page's link opens a second page over it; that page's close link returns to the first.
        (shadowOf(page(first)).getJavascriptInterface("Yeoshin") as WebAppInterface)
            .callCustomScheme("jalvitro://loadurl?url=https://web.stand-in.test/second-visit&newPage=true")
        StartApp.settle(2000)
        val second = currentScreen(activity) as WebFragment
        assertEquals("https://web.stand-in.test/second-visit", shadowOf(page(second)).lastLoadedUrl)
        // A link to the app's own web front that names its language keeps that one language segment.
        (shadowOf(page(second)).getJavascriptInterface("Yeoshin") as WebAppInterface)
            .callCustomScheme("jalvitro://loadurl?url=https://www.prod.example/ko/event/mobile/202")
        StartApp.settle(1000)
        assertEquals("https://www.prod.example/ko/event/mobile/202", shadowOf(page(second)).lastLoadedUrl)
        (shadowOf(page(second)).getJavascriptInterface("Yeoshin") as WebAppInterface).callCustomScheme("jalvitro://navigationbar?action=CLOSE")
        StartApp.settle(1500)
        assertTrue(currentScreen(activity) === first && page(first).isShown)
        assertEquals("https://web.stand-in.test/first-visit", shadowOf(page(first)).lastLoadedUrl)
        // Back on a page with no history closes it too.
        activity.onBackPressedDispatcher.onBackPressed()
        StartApp.settle(1500)
        assertTrue(currentScreen(activity) is HomeFragment)
    }

    @Test
    fun pageLinksCloseEveryWebScreenAndOpenExploreAtTheirTab() = withLaunchedApp { activity, _ ->
        val browse = jalvitro.mobile.browse.BrowseScreens
        // Home's showcase banner "First visit coupons" opens its page once the showcase has paged to it.
        val openFromHome = {
            val showcase = browse.shownScreen(activity).requireView().findViewById<android.view.View>(R.id.listPager)!!
            val left = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[0] }
            val banner = { browse.textViews(showcase, "First visit coupons").map { browse.boundAbove(it, app.ui.binding.BannerBinding::class.java).root }.firstOrNull { left(it) == left(showcase) } }
            assertTrue(jalvitro.mobile.booking.BookingScreens.until { banner() != null })
            browse.tap(banner()!!, 2000)
            currentScreen(activity) as WebFragment
        }
        // A link tap in the page, as the web view hands it to the screen's client, which keeps the page from loading it.
        val tapLink = { web: WebFragment, link: String ->
            val page = (web.getBinding2() as FilterChipsBinding).webView
            assertTrue(shadowOf(page).webViewClient.shouldOverrideUrlLoading(page, jalvitro.mobile.domain.constants.Schemes.SCHEME_YEOSHIN + link))
            StartApp.settle(2000)
        }
        val first = openFromHome()
        (shadowOf((first.getBinding2() as FilterChipsBinding).webView).getJavascriptInterface("Yeoshin") as WebAppInterface)
            .callCustomScheme("jalvitro://loadurl?url=https://web.stand-in.test/second-visit&newPage=true")
        StartApp.settle(2000)
        val webScreens = { browse.menu(activity).currentBackStack.value.count { it.destination.id == R.id.webFragment } }
        assertEquals(2, webScreens())
        // Close-all pops both pages, back to home.
        tapLink(currentScreen(activity) as WebFragment, "//navigationbar?action=CLOSE_ALL")
        assertEquals(0, webScreens())
        assertTrue(currentScreen(activity) is HomeFragment)
        // A ranking link opens 탐색 at its ranking tab, 탐색 selected below.
        tapLink(openFromHome(), "//explorer?type=RANKING")
        val explore = currentScreen(activity) as jalvitro.mobile.ui.root.ExploreRootFragment
        assertEquals(0, (explore.binding as app.ui.binding.FragmentRootExploreBinding).pager.currentItem)
        assertEquals(R.id.explorer, (browse.mainRoot(activity).binding as app.ui.binding.BottomNavigationBinding).bottomNav.selectedItemId)
    }

    @Test
    fun appleSignInPageHandsBackTheTokenOfItsRedirect() = withLaunchedApp { activity, _ ->
        // A device's Android id, which the page's cookies carry.
        Settings.Secure.putString(activity.contentResolver, Settings.Secure.ANDROID_ID, "a1b2c3d4e5f60718")
        var token: String? = null
        menuHost(activity).childFragmentManager.setFragmentResultListener("apple", activity) { _, result -> token = result.getString("apple") }
        // As the my-info screen's Apple link (ProviderLoginSuspend) opens it.
        DialogHelper.show(R.id.dialog_apple_login, bundleOf("extra_url" to "https://web.stand-in.test/apple-login"), EventBus)
        StartApp.settle(2000)
        val webView = ((currentScreen(activity) as AppleWebFragment).getBinding2() as AppleWebBinding).wvApple
        assertEquals("https://web.stand-in.test/apple-login", shadowOf(webView).lastLoadedUrl)
        shadowOf(webView).webViewClient.onPageFinished(webView, "jalvitro://apple?token=apple-token-1")
        StartApp.settle(1500)
        assertEquals("apple-token-1", token)
        assertTrue(currentScreen(activity) is HomeFragment)
    }

    @Test
    fun commonTermsSelectAllChecksEveryTerm() = withLaunchedApp { activity, _ ->
        // As the developer menu's handler posts it (DebugMenuActionHandler kind 18, which no menu entry of this version makes).
        DialogHelper.show(R.id.action_global_detailedTermsFragment, null, EventBus)
        StartApp.settle(2000)
        val terms = currentScreen(activity) as CommonTermsFragment
        // A check cell for each term of the screen's type.
        val list = viewsOf(terms.requireView(), RecyclerView::class.java).single()
        assertTrue(list.isShown && list.childCount > 0 && list.childCount == list.adapter!!.itemCount)
        // Each box (the select-all one too) stands beside its own title, a finger can tap it, and the rows lie above the button.
        val binding = terms.getBinding2() as app.ui.binding.FragmentCommonTermsBinding
        val rows = listOf(binding.selectAllCheckbox to binding.titleAllAgree) + (0 until list.childCount).map { list.getChildAt(it) }.map { row ->
            viewsOf(row, android.widget.CompoundButton::class.java).single() to viewsOf(row, android.widget.TextView::class.java).single { it !is android.widget.CompoundButton } }
        val top = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) }[1] }
        for ((box, title) in rows) {
            assertTrue("${title.text}", top(box) + box.height / 2 in top(title) until top(title) + title.height)
            jalvitro.mobile.testing.Finger.check(box)
            assertTrue("${title.text}", top(title) + title.height <= top(binding.nextButton))
        }
        // Every term checked one by one checks the select-all box too; select-all then unchecks them all, its box with them.
        val termBoxes = rows.drop(1).map { it.first }
        termBoxes.forEach { jalvitro.mobile.testing.Finger.tap(it); StartApp.settle(300) }
        assertTrue(binding.selectAllCheckbox.isChecked && termBoxes.all { it.isChecked })
        jalvitro.mobile.testing.Finger.tap(binding.selectAllCheckbox)
        StartApp.settle(500)
        assertTrue(!binding.selectAllCheckbox.isChecked && termBoxes.none { it.isChecked })
        terms.viewModel.allChecked.value.let { assertEquals(false, it) }
        jalvitro.mobile.testing.Finger.tap((terms.getBinding2() as app.ui.binding.FragmentCommonTermsBinding).selectAllCheckbox)
        StartApp.settle(500)
        assertEquals(true, terms.viewModel.allChecked.value)
        assertTrue(viewsOf(list, android.widget.CompoundButton::class.java).let { boxes -> boxes.isNotEmpty() && boxes.all { it.isChecked } })
    }

    @Test
    fun webTitleBarsShareAndCartReadTheirWordsAndDoWhatTheySay() = withLaunchedApp(signedIn = true) { activity, _ ->
        AppNavigator.openWebPage("https://web.stand-in.test/first-visit", title = "First visit")
        StartApp.settle(2000)
        val web = currentScreen(activity) as WebFragment
        val page = { screen: WebFragment -> (screen.getBinding2() as FilterChipsBinding).webView }
        // The page starts loading, as a device's web view tells its client, and asks for its title bar's share and cart buttons.
        shadowOf(page(web)).webViewClient.onPageStarted(page(web), "https://web.stand-in.test/first-visit", null)
        (shadowOf(page(web)).getJavascriptInterface("Yeoshin") as WebAppInterface).callCustomScheme("jalvitro://appbar?title=First%20visit&actionButtons=SHARE,CART")
        StartApp.settle(1000)
        val bar = (web.getBinding2() as FilterChipsBinding).titleBar
        // Each button's word reads on the bar; a tap on the word taps the button it lies on.
        val tapWord = { word: String ->
            val label = viewsOf(bar.root, android.widget.TextView::class.java).single { it.isShown && it.text.toString() == word }
            assertTrue(word, androidx.core.graphics.ColorUtils.calculateContrast(label.currentTextColor, (bar.titleLayout.background as android.graphics.drawable.ColorDrawable).color) >= 4.5)
            val at = { v: android.view.View -> IntArray(2).also { v.getLocationOnScreen(it) } }
            val (x, y) = at(label).let { it[0] + label.width / 2 to it[1] + label.height / 2 }
            jalvitro.mobile.testing.Finger.tap(viewsOf(bar.root, android.view.View::class.java).last { v -> v.isShown && v.hasOnClickListeners() &&
                at(v).let { x in it[0] until it[0] + v.width && y in it[1] until it[1] + v.height } })
        }
        // 공유 hands the page's share link to the share sheet.
        tapWord(activity.getString(R.string.web_appbar_share))
        var chooser: android.content.Intent? = null
        assertTrue((1..100).any { StartApp.settle(100); chooser = shadowOf(activity).nextStartedActivity; chooser != null })
        assertEquals(android.content.Intent.ACTION_CHOOSER, chooser!!.action)
        assertTrue(chooser!!.getParcelableExtra<android.content.Intent>(android.content.Intent.EXTRA_INTENT)!!.getStringExtra(android.content.Intent.EXTRA_TEXT)!!.startsWith("https://share.stand-in.test/s/"))
        // 장바구니 opens the cart's page.
        tapWord(activity.getString(R.string.web_appbar_cart))
        assertTrue((1..100).any { StartApp.settle(100); currentScreen(activity).let { it is WebFragment && it !== web && shadowOf(page(it)).lastLoadedUrl != null } })
        assertTrue(shadowOf(page(currentScreen(activity) as WebFragment)).lastLoadedUrl.endsWith("/cart"))
    }
}
