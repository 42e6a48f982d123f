package app.input

/**
 * Listener a [jalvitro.mobile.custom.BoxGroup] reports its check and terms clicks to. The group
 * reads it back as the app.bridge.DispatchHolder that wraps the card view model, so it declares no
 * members of its own.
 */
interface ErrorReporter
