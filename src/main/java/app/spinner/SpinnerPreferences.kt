/*
 * The companion shares one SharedPreferences handle. That handle is a lateinit property that only
 * SpinnerPreferencesProvider.getInstance assigns, so getSavedIndex must run after that call.
 */
package app.spinner

import android.content.SharedPreferences

class SpinnerPreferences {

  companion object {
    val provider = SpinnerPreferencesProvider()
    lateinit var sharedPreferenceManager: SharedPreferences
    @Volatile
    var instance: SpinnerPreferences? = null

    fun getSavedIndex(name: String): Int {
      // The key is "INDEX" followed by the name, so the name "city" reads "INDEXcity". The result
      // is -1 when nothing is saved.
      return sharedPreferenceManager.getInt("INDEX$name", -1)
    }
  }
}
