package app.common

import android.view.View
import androidx.lifecycle.viewModelScope
import app.signup.SignUpInfoViewModel
import kotlinx.coroutines.launch

/**
 * A click listener a binding makes once and points at its current view model ([target]); [kind]
 * picks the action. Kind 5 (the sign-up form's country title, MemberFormBinding) sends the current
 * country code on the view model's event channel (as EmitStateLambda does), so the screen opens
 * the country choice; nothing is sent while no country is chosen.
 */
class ViewModelClickListener(private val kind: Int) : View.OnClickListener {
    @JvmField
    var target: Any? = null

    override fun onClick(view: View?) {
        when (kind) {
            5 -> {
                val viewModel = target as SignUpInfoViewModel
                viewModel.viewModelScope.launch {
                    viewModel.countryCode.value?.let { viewModel.eventChannel.emit(it) }
                }
            }
        }
    }
}
