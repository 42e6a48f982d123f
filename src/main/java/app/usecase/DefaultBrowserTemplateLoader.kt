/*
 * Loads the bundled browser templates from a JSON asset picked by the system locale's best match
 * among the supported languages, falling back to the default locale. Any failure, such as a
 * missing asset or malformed JSON, gives null instead of an exception.
 */
package app.usecase

import android.content.Context
import androidx.core.app.LocaleManagerCompat
import com.google.gson.Gson
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.browser.Browser
import jalvitro.mobile.domain.model.template.BrowserTemplate
import java.util.Locale
import kotlin.text.Charsets

class DefaultBrowserTemplateLoader(
    private val context: Context
) {
  fun load(): List<BrowserTemplate>? {
    return try {
      val languageCode = LocaleManagerCompat.getSystemLocales(context).getFirstMatch(
          Constants.LanguageEnv.entries.map { it.language }.toTypedArray()
      ) ?: Locale.getDefault()

      // Only the language part is used, so the locale en-US opens
      // default_browser_template_en.json.
      val fileName = "default_browser_template_${languageCode.language}.json"
      val json = context.assets.open(fileName).use { input ->
        input.bufferedReader(Charsets.UTF_8).readText()
      }
      Gson().fromJson(json, Browser.RS::class.java).payload.templates
    } catch (_: Exception) {
      null
    }
  }
}
