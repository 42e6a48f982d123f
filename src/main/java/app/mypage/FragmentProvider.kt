/*
 * Supplies one value on demand from a single stored target, chosen by caseIndex. Even indexes 0 to
 * 24 return the target cast to one of the My-page fragment types. Odd indexes 1 to 25 call a
 * nested FragmentProvider and cast its result to ViewModelStoreOwner, so a provider of an even
 * case can be wrapped to act as an owner source. Indexes 27 and 28 do the same with a plain
 * no-argument function, and 26 returns the target as the default view-model factory holder. No
 * cast is checked when the provider is built, so a target that does not match its caseIndex fails
 * with ClassCastException only when invoke runs.
 */
package app.mypage

import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.HasDefaultViewModelProviderFactory as ViewModelFactoryResolver
import jalvitro.mobile.ui.screen.my.MyNotiFragment
import jalvitro.mobile.ui.screen.my.MyNotiSettingFragment
import jalvitro.mobile.ui.screen.my.MyPasswordChangeFragment
import jalvitro.mobile.ui.screen.my.MyPointFragment
import jalvitro.mobile.ui.screen.my.MyQuestionFragment
import jalvitro.mobile.ui.screen.my.MyReplyFragment
import jalvitro.mobile.ui.screen.my.MyScrapFragment
import jalvitro.mobile.ui.screen.my.MySettingFragment
import jalvitro.mobile.ui.screen.my.PolicyFragment
import jalvitro.mobile.ui.screen.my.RecentlyFragment
import jalvitro.mobile.ui.screen.my.UsableBenefitCollectionFragment
import jalvitro.mobile.ui.screen.my.cash.TorteNixFragment
import jalvitro.mobile.ui.screen.my.consultation.ConsultationListFragment

private typealias ViewModelOwnerProducer = () -> Any?
private typealias ClassicTypeSystemContext = Pair<*, *>

/**
 * The type the target must have depends entirely on caseIndex: a fragment, another
 * FragmentProvider, a function, or a Pair whose first element is a View.
 */
internal class FragmentProvider(private val target:Any, private val caseIndex:Int):Function0<Any?> {
    override fun invoke(): Any? {
        // Any index below 0 or above 28 falls to the last branch. That branch reads the Pair's
        // first element as a View and returns the input-method service from the View's context.
        when (caseIndex) {
            0 -> return target as MyNotiFragment
            // Example: FragmentProvider(FragmentProvider(fragment, 0), 1) returns that
            // MyNotiFragment as its ViewModelStoreOwner.
            1 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            2 -> return target as MyNotiSettingFragment
            3 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            4 -> return target as MyPasswordChangeFragment
            5 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            6 -> return target as MyPointFragment
            7 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            8 -> return target as MyQuestionFragment
            9 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            10 -> return target as MyReplyFragment
            11 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            12 -> return target as MyScrapFragment
            13 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            14 -> return target as MySettingFragment
            15 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            16 -> return target as PolicyFragment
            17 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            18 -> return target as RecentlyFragment
            19 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            20 -> return target as UsableBenefitCollectionFragment
            21 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            22 -> return target as TorteNixFragment
            23 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            24 -> return target as ConsultationListFragment
            25 -> return (target as FragmentProvider).invoke() as ViewModelStoreOwner
            26 -> return target as ViewModelFactoryResolver
            27 -> return (target as ViewModelOwnerProducer).invoke() as ViewModelStoreOwner
            28 -> return (target as ViewModelOwnerProducer).invoke() as ViewModelStoreOwner
            else -> return ((target as ClassicTypeSystemContext).first as View).context.getSystemService("input_method") as InputMethodManager
        }
    }
}
