package app.loading

import androidx.lifecycle.MutableLiveData
import javax.inject.Inject
import javax.inject.Singleton

/**
 * The app-wide modal loading flag: view models set it through showLoading/hideLoading and the
 * screens observe it to show or hide the loading overlay. One instance is shared by all.
 */
@Singleton
class LoadingStatus @Inject constructor() {
    val status = MutableLiveData<Boolean>()
}
