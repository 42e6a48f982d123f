/*
 * Starts four list loads concurrently in one coroutine scope while loading is shown, then stores
 * each non-null result on the application state manager in a fixed order.
 */
package app.auth

import app.auth.SocialLoginViewModel as AuthViewModel
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

suspend fun AuthViewModel.loadAllLists() = coroutineScope {
    showLoading()

    val d1 = async { loadFirstList() }
    val d2 = async { loadSecondList() }
    val d3 = async { loadThirdList() }
    val d4 = async { loadFourthList() }

    // A null result leaves that list unchanged.
    d1.await()?.let { applicationStateManager.firstList = it }
    d2.await()?.let { applicationStateManager.secondList = it }
    d3.await()?.let { applicationStateManager.thirdList = it }
    d4.await()?.let { applicationStateManager.fourthList = it }

    hideLoading()
}
