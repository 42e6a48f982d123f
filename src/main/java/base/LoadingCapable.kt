package base

/**
 * Marks an activity that owns the app-wide loading dialog (MainActivity.setLoadingVisible).
 */
interface LoadingCapable
