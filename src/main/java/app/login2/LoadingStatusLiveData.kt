package app.login2

import androidx.lifecycle.LiveData
import app.loading.LoadingStatus

// The loading flag as the LiveData RepeatOnResumedCoroutine observes: LoadingStatus.status.
// No evidence beyond RepeatOnResumedCoroutine.
val LoadingStatus.liveData: LiveData<Boolean> get() = status
