package common

/** The location fallback under the name CallbackDispatcher imports (one class). */
typealias LocationAlerts = app.ui.LocationFallback
