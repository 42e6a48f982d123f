package app.home

/**
 * Why the home list is asked to refresh its components (HomeViewModel.refreshHomeComponents,
 * emitted on refreshEvents). No evidence beyond HomeViewModel of which reasons exist.
 */
enum class RefreshReason
