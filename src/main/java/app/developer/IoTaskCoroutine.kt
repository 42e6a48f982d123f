package app.developer

/**
 * The I/O work of the developer menu's "remove the cache folder?" confirm (DialogCallbackLambda
 * action 1, launched on Dispatchers.IO): deletes the cache directory and reports it ([ClearCacheJob]).
 */
suspend fun IoTaskCoroutine(viewModel: DeveloperMenuViewModel) = ClearCacheJob(viewModel)()
