package livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.asLiveData
import kotlinx.coroutines.flow.Flow

/**
 * The values of [flow] as a LiveData (MyPasswordChangeFragment observes its inputs through it): the
 * flow is collected while the LiveData has active observers.
 */
fun <T> toLiveData(flow: Flow<T>): LiveData<T> = flow.asLiveData()
