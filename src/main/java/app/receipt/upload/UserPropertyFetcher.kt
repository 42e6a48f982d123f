/*
 * For logged-in users only, fetches the latest user property and stores it in the view model; both
 * success and failure go to the debug log.
 */
package app.receipt.upload

import app.pool2.PoolRegistry

suspend fun userPropertyFetcher(viewModel: WebViewModel) {
    if (viewModel.pref.isLoggedIn().not()) return
    val result = viewModel.recentUserPropertyUseCase.fetchUserProperty()
    if (result.isSuccess) {
        val entity = result.getOrThrow()
        viewModel.updateUserProperty(entity)
        PoolRegistry.pool.debug(entity.toString())
    }
    result.onFailure {
        PoolRegistry.pool.debug(it.message)
    }
}
