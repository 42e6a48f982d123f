/*
 * Resolves an object on demand by kind: some kinds return the wrapped fragment, and the rest call
 * another provider and cast its result to ViewModelStoreOwner. Chaining two instances lets an
 * owner request resolve through a fragment-returning instance. For example,
 * FragmentProvider(FragmentProvider(fragment, 0), 1) yields that fragment typed as an owner. A
 * kind must match the source's actual type, or the cast throws ClassCastException.
 */
package resetpw.flow

import androidx.lifecycle.ViewModelStoreOwner
import app.login2.StartFragmentProvider
import app.mypage.FragmentSupplier
import app.navigation.NavFragmentProvider
import app.signup.SignupFragmentProvider
import jalvitro.mobile.ui.component.home.muchorder.HomeMuchOrderAllFragment
import jalvitro.mobile.ui.screen.login.resetpw.ResetPwFragment
import jalvitro.mobile.ui.screen.login.signup.InputIdFragment
import jalvitro.mobile.ui.screen.login.signup.InputPhoneNumFragment
import jalvitro.mobile.ui.screen.login.signup.InputPwFragment
import jalvitro.mobile.ui.screen.login.signup.TermsFragment
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import jalvitro.mobile.ui.screen.my.BlockListFragment
import jalvitro.mobile.ui.screen.my.ByeFragment
import jalvitro.mobile.ui.screen.my.MyCouponFragment
import jalvitro.mobile.ui.screen.my.MyInfoFragment

// Supplies either the fragment itself or the ViewModelStoreOwner produced by another provider.
class FragmentProvider(private val source: Any, private val kind: Int) : () -> Any {
    /**
     * The result is worked out again on every call with no caching, so a delegating kind calls the
     * inner provider each time.
     */
    override fun invoke(): Any =
        when (kind) {
            // Even kinds up to 28 return the source cast to one specific fragment class, except 4,
            // 12, 14 and 22.
            0 -> source as ResetPwFragment

            1 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            2 -> source as InputIdFragment

            3 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            // Kinds 4 and 5, 12 and 13, 14 and 15, and 22 and 23 delegate in pairs to providers of
            // other types instead of this class.
            4 -> (source as SignupFragmentProvider).invoke() as ViewModelStoreOwner

            5 -> (source as SignupFragmentProvider).invoke() as ViewModelStoreOwner

            6 -> source as InputPhoneNumFragment

            7 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            8 -> source as InputPwFragment

            9 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            10 -> source as TermsFragment

            11 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            12 -> (source as StartFragmentProvider).invoke() as ViewModelStoreOwner

            13 -> (source as StartFragmentProvider).invoke() as ViewModelStoreOwner

            14 -> (source as NavFragmentProvider).invoke() as ViewModelStoreOwner

            15 -> (source as NavFragmentProvider).invoke() as ViewModelStoreOwner

            16 -> source as HospitalMapFragment

            17 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            18 -> source as HomeMuchOrderAllFragment

            19 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            20 -> source as BlockListFragment

            21 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            22 -> (source as FragmentSupplier).invoke() as ViewModelStoreOwner

            23 -> (source as FragmentSupplier).invoke() as ViewModelStoreOwner

            24 -> source as ByeFragment

            25 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            26 -> source as MyCouponFragment

            27 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner

            // Any kind not listed, including 29 and above or a negative kind, falls to the final
            // branch, which expects a nested FragmentProvider.
            28 -> source as MyInfoFragment

            else -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        }
}
