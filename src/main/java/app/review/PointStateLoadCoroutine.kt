/*
 * Turns the point use case's flow into a StateFlow held in the view-model scope; the suspending
 * stateIn waits for the first value.
 */
package app.review

import androidx.lifecycle.viewModelScope
import jalvitro.mobile.domain.model.ui.point.PointModel
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.stateIn

suspend fun ReviewListViewModel.loadPointState() {
    point = getPointModelUseCase.execute().stateIn(viewModelScope) as StateFlow<PointModel>
}
