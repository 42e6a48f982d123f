package app.core

import android.view.View
import androidx.lifecycle.viewModelScope
import app.member.profile.EmitCountryAction
import app.member.profile.ForeignUserInfoViewModel
import kotlinx.coroutines.launch

/**
 * A click listener a binding makes once and points at its current view model ([target]); [kind]
 * picks the action. Kind 4 (the profile form's country row, EditProfileBinding) sends the chosen
 * country on the view model's country events, so the screen opens the country choice.
 */
class ViewClickListener(private val kind: Int) : View.OnClickListener {
    @JvmField
    var target: Any? = null

    override fun onClick(view: View?) {
        when (kind) {
            4 -> {
                val viewModel = target as ForeignUserInfoViewModel
                viewModel.viewModelScope.launch { EmitCountryAction(viewModel)() }
            }
        }
    }
}
