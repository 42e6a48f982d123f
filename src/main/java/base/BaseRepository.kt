package base

import app.remoteconfig.UserSession

/**
 * Common parent of the repositories in app.api. Each one is built with the user session and hands
 * it here; the Retrofit service calls live in the subclasses.
 */
abstract class BaseRepository(preferenceManager: UserSession)
