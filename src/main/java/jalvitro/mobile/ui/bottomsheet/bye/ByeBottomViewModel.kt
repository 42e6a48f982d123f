/*
 * Holds only a Unit LiveData that the sheet can set or observe as a bare signal with no payload.
 */
package jalvitro.mobile.ui.bottomsheet.bye

import androidx.lifecycle.MutableLiveData
import dagger.hilt.android.lifecycle.HiltViewModel
import jalvitro.mobile.ui.screen.base.BaseViewModel
import javax.inject.Inject

@HiltViewModel
class ByeBottomViewModel @Inject constructor(

) : BaseViewModel() {

    val byeLiveData: MutableLiveData<Unit> = MutableLiveData()
}
