package profile

import app.member.profile.ForeignUserInfoViewModel
import app.ui.HiltToolbarFragment
import jalvitro.mobile.R

/**
 * Base of the foreign member's profile form (ForeignUserInfoUpdateFragment): inflates
 * fragment_foreign_user_info_update with data binding (EditProfileBinding) as the Hilt toolbar screens do,
 * and makes the screen's own view model ([getViewModel]) its navigator, which BaseFragment binds to the
 * layout as its view model (variable 53).
 */
abstract class ForeignUserInfoBaseFragment : HiltToolbarFragment(R.layout.fragment_foreign_user_info_update) {

    /** The form's view model; the screen builds it with viewModels(). */
    abstract fun getViewModel(): ForeignUserInfoViewModel

    override val navigator: ForeignUserInfoViewModel get() = getViewModel()
}
