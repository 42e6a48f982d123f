package callbacks

/**
 * Marks the activity that hosts navigation and receives the app's UI callbacks.
 */
interface ActivityCallbacks
