package app.signup

import androidx.fragment.app.Fragment

/**
 * Supplies the sign-up fragment given at construction (kind is not used), as the other fragment
 * providers of the tree do (StartFragmentProvider, FragmentSupplier).
 * No evidence beyond resetpw.flow.FragmentProvider.
 */
class SignupFragmentProvider(
    private val fragment: Fragment,
    private val kind: Int,
) : () -> Fragment {
    /** Returns the same fragment instance on every call. */
    override fun invoke(): Fragment = fragment
}
