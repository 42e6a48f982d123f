package app.concurrent

import app.core.LazyInitializer
import app.token.TokenSource

/**
 * Holds the token source the app installs at start-up, and the container it was taken from.
 */
class TokenProvider(val initializer: LazyInitializer) {
    /** Null until the application installs one in onCreate. */
    var tokenSource: TokenSource? = null
}
