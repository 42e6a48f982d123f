/*
 * Holds an Android Context and a UserSession as two read-only properties, with no behaviour.
 */
package app.usecase

import android.content.Context
import app.remoteconfig.UserSession

class PreferenceContextHolder(
    val context: Context,
    val preferenceManager: UserSession,
) {

}
