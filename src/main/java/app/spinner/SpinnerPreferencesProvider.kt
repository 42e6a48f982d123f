/*
 * This returns the shared SpinnerPreferences using double-checked locking. If the volatile
 * instance is already set, it is returned without locking. Otherwise the provider locks, checks
 * again, then creates the instance and opens the private preferences file.
 */
package app.spinner

import android.content.Context

class SpinnerPreferencesProvider {

  fun getInstance(context: Context): SpinnerPreferences {
    return SpinnerPreferences.instance ?: kotlin.run {
      synchronized(this) {
        // The check is repeated inside the lock so that two racing callers do not both create an
        // instance.
        if (SpinnerPreferences.instance == null) {
          SpinnerPreferences.instance = SpinnerPreferences()
          SpinnerPreferences.sharedPreferenceManager = context.getSharedPreferences(
            "com.skydoves.powerspinenr", Context.MODE_PRIVATE
          )
        }
      }
      SpinnerPreferences.instance!!
    }
  }
}
