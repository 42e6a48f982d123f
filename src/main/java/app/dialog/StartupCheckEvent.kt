package app.dialog

/**
 * Posted on the event bus to ask the main activity to run its startup checks again
 * (app.main.MainActivityEventHandler relaunches them on each one). No evidence beyond
 * MainActivityEventHandler for who posts it.
 */
object StartupCheckEvent
