package common

/** The location fallback under the name CallbackDispatcher imports (one class, D4). */
typealias LocationAlerts = app.ui.LocationFallback
