/*
 * For logged-in users only, this suspend step loads the recent user property and stores it on the
 * home view model, logging either the result or the failure.
 */
package app.ui.actions

import kotlinx.coroutines.CoroutineScope
import timber.log.Timber

internal class SaveUserPropertyTask(private val owner: HomeViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        if (!owner.userSession().isLoggedIn()) {
            return
        }
        owner.recentUserPropertyUseCase().onSuccess {
            owner.updateUserProperty(it)
            Timber.d(it.toString())
        }.onFailure {
            Timber.d(it.message)
        }
    }
}
