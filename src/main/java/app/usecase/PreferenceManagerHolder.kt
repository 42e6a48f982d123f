/*
 * Wraps one user session so it can be passed as a single dependency.
 */
package app.usecase

import app.remoteconfig.UserSession

class PreferenceManagerHolder(
    val preferenceManager: UserSession
)
