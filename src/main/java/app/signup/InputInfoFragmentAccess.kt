package app.signup

import androidx.databinding.ViewDataBinding
import jalvitro.mobile.ui.screen.login.signup.InputInfoFragment

/** The info step's inflated binding under the name SignUpFormCollector reads (BaseFragment.getBinding2()). */
internal val InputInfoFragment.binding2: ViewDataBinding get() = getBinding2()
