package app.registry

import app.token.TokenSource

/** The token source the application installs; LazyInitializer builds one per process. */
class SourceRegistry : TokenSource
