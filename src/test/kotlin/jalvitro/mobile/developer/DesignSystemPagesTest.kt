package jalvitro.mobile.developer

import android.graphics.drawable.ColorDrawable
import android.text.Spanned
import android.text.style.URLSpan
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.skin.SkinScoreViewModel
import app.ui.binding.RadarScoreBinding
import app.ui.binding.ScrollTextBinding
import jalvitro.mobile.R
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.closeApp
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.openDeveloperMenu
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.search
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.shownScreen
import jalvitro.mobile.developer.DeveloperMenuTest.Companion.tapText
import jalvitro.mobile.start.StartApp
import jalvitro.mobile.testing.AppTestRunner
import jalvitro.mobile.ui.screen.developer.htmltext.DeveloperHtmlTextViewFragment
import jalvitro.mobile.ui.screen.developer.radarchart.DevRadarChartFragment
import jalvitro.stub.server.BackendStandIn
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The developer menu's design-system and test screens: the button screens show their buttons, the
 * icon screen the app's icons, the colour screen the design system's colours, the typography screen
 * its text styles, the HTML screen renders the html its view model holds, and the radar
 * chart draws the scores its button draws.
 */
@RunWith(AppTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "ko-rKR")
class DesignSystemPagesTest {
    @Test
    fun pagesShowTheirComponents() {
        val server = BackendStandIn.start()
        try {
            val activity = openDeveloperMenu(server)
            assertTrue("FilledShapeStyle" in open(activity, "button", "Button(기본)"))
            back(activity)
            assertTrue(open(activity, "button", "Button(기타)").containsAll(listOf("카카오톡", "Google", "Apple")))
            back(activity)
            // The icon list holds the app's own drawables named ic_..., with their names.
            val icons = open(activity, "icon", "Icon")
            assertTrue(icons.toString(), "ic_chevron_right" in icons)
            back(activity)
            // The colour screen lists the design system's colours by name, each drawn in its colour.
            val colors = open(activity, "color", "Color")
            assertTrue(colors.toString(), colors.containsAll(listOf("Background", "Shape", "icket_color_text_base_default", "icket_color_shape_base_fill")))
            val swatch = findText(activity.window.decorView, "icket_color_background_accent_default")!!
            assertEquals(activity.getColor(R.color.icket_color_background_accent_default), (swatch.background as ColorDrawable).color)
            back(activity)
            // The typography screen lists each style with its weight and size, drawn in that style.
            assertTrue(open(activity, "typography", "Typography").containsAll(listOf("Heading", "Etc", "Body1 | 400 | 16dp")))
            val h1 = findText(activity.window.decorView, "H1 | 700 | 24dp")!!
            assertEquals(24 * activity.resources.displayMetrics.density, h1.textSize, 0.5f)
            back(activity)

            open(activity, "html", "HTML TextView")
            val html = shownScreen(activity) as DeveloperHtmlTextViewFragment
            html.viewModel.text = "<b>굵게</b> <a href=\"https://example.com/\">링크</a>"
            html.binding.invalidateAll()
            StartApp.settle(500)
            val text = (html.binding as ScrollTextBinding).textView.text
            assertEquals("굵게 링크", text.toString())
            assertEquals("https://example.com/", (text as Spanned).getSpans(0, text.length, URLSpan::class.java).single().url)

            back(activity)
            open(activity, "radar", "Radar Chart")
            val radar = shownScreen(activity) as DevRadarChartFragment
            tapText(activity, activity.getString(R.string.developer_radar_random))
            StartApp.settle(500)
            val drawn = (radar.binding as RadarScoreBinding).radarChart.items
            assertEquals((radar.viewModel as SkinScoreViewModel).conditions.value, drawn)
            assertEquals(6, drawn.size)
        } finally {
            closeApp()
            server.stop()
        }
    }

    /** Opens the menu entry [entry] (found by [query]) and gives the texts its screen shows. */
    private fun open(activity: FragmentActivity, query: String, entry: String): List<String> {
        search(activity, query)
        tapText(activity, entry)
        StartApp.settle(1500)
        return StartApp.visibleTexts(activity.window.decorView)
    }

    private fun findText(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { findText(view.getChildAt(it), text) }
        else -> null
    }

    private fun back(activity: FragmentActivity) {
        activity.onBackPressedDispatcher.onBackPressed()
        StartApp.settle(1000)
    }
}
