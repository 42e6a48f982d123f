/*
 * Picks a ViewModelProvider.Factory for one fragment screen, using a zero-argument function object
 * whose behaviour is fixed by the integer passed at construction. Every branch but one reads the
 * value held by ownerLazy and prefers that object's own default factory. When that object has
 * none, the branch falls back to the default factory of target, cast to one specific fragment
 * class. The remaining branch passes target and ownerLazy to ViewModelFactoryResolver instead. No
 * state is kept between calls, and caseIndex must match the real types of target and ownerLazy or
 * a cast fails.
 */
package app.viewmodel

import Ue.i_2
import resolver.ViewModelFactoryResolver
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import jalvitro.mobile.ui.component.home.muchorder.HomeMuchOrderAllFragment
import jalvitro.mobile.ui.screen.my.BlockListFragment
import jalvitro.mobile.ui.screen.my.ByeFragment
import jalvitro.mobile.ui.screen.my.MyCouponFragment
import jalvitro.mobile.ui.screen.my.MyInfoFragment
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
import jalvitro.mobile.ui.screen.my.updateinfo.kr.UserInfoUpdateFragment
import jalvitro.mobile.ui.screen.photo.PhotoViewFragment
import jalvitro.mobile.ui.screen.recommender.InputRecommenderFragment
import jalvitro.mobile.ui.screen.refund.account.AccountRefundFragment
import jalvitro.mobile.ui.screen.refund.account.AccountResultFragment
import jalvitro.mobile.ui.screen.refund.account.RefundTermsFragment
import jalvitro.mobile.ui.screen.refund.requset.RefundResultFragment
import jalvitro.mobile.ui.screen.refund.requset.RequestRefundFragment
import jalvitro.mobile.ui.screen.report.ReportContentFragment
import jalvitro.mobile.ui.screen.reservation.ReservationDetailFragment
import jalvitro.mobile.ui.screen.reservation.ReservationFragment
import kotlin.jvm.internal.Lambda
import holder.ViewModelKeyHolder

// Supplies the default ViewModelProvider.Factory: the lazily resolved owner's own factory
// when it has one, otherwise the factory of the fragment selected by caseIndex.
class DefaultFactoryLambda(
    val caseIndex: Int,
    val target: Any,
    val ownerLazy: Any,
) : Lambda<Any>(0), Function0<Any> {
    /**
     * Dispatch depends only on caseIndex, which is set once at construction. The result is typed
     * Any, so callers must cast it to the factory type they need. Example: caseIndex 3, with a
     * MyCouponFragment target and an owner value that is not a HasDefaultViewModelProviderFactory,
     * returns the fragment's own default factory.
     */
    override fun invoke(): Any = when (caseIndex) {
        // The as? cast yields null both when the value lacks HasDefaultViewModelProviderFactory
        // and when the value is itself null, and either null falls through to the elvis fallback.
        // The cast of ownerLazy to i_2 is a hard cast, so it throws ClassCastException for any
        // other type. The fallback cast of target is also hard: a target that is not a
        // HomeMuchOrderAllFragment throws rather than yielding null.
        0 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as HomeMuchOrderAllFragment).defaultViewModelProviderFactory
        // Same owner-first rule as case 0; only the fallback fragment class changes with the
        // index. Any change to the numbering must be matched wherever an instance is built with
        // that index.
        1 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as BlockListFragment).defaultViewModelProviderFactory
        2 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ByeFragment).defaultViewModelProviderFactory
        3 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyCouponFragment).defaultViewModelProviderFactory
        4 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyInfoFragment).defaultViewModelProviderFactory
        5 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyNotiFragment).defaultViewModelProviderFactory
        6 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyNotiSettingFragment).defaultViewModelProviderFactory
        7 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyPasswordChangeFragment).defaultViewModelProviderFactory
        // Nothing is cached here. Each invoke reads the owner value again and, on fallback, asks
        // the fragment again for its default factory.
        8 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyPointFragment).defaultViewModelProviderFactory
        9 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyQuestionFragment).defaultViewModelProviderFactory
        10 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyReplyFragment).defaultViewModelProviderFactory
        11 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MyScrapFragment).defaultViewModelProviderFactory
        12 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as MySettingFragment).defaultViewModelProviderFactory
        13 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as PolicyFragment).defaultViewModelProviderFactory
        14 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as RecentlyFragment).defaultViewModelProviderFactory
        15 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as UsableBenefitCollectionFragment).defaultViewModelProviderFactory
        16 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as TorteNixFragment).defaultViewModelProviderFactory
        17 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ConsultationListFragment).defaultViewModelProviderFactory
        // This is the only branch with different argument types: target must be a
        // ViewModelFactoryResolver and ownerLazy a ViewModelKeyHolder. It has no owner-first check
        // and no elvis fallback, so whatever resolve returns is returned unchanged. Passing an i_2
        // here, as every other branch expects, throws ClassCastException.
        18 -> ViewModelFactoryResolver.resolve(target as ViewModelFactoryResolver, ownerLazy as ViewModelKeyHolder)
        // Index 18 is taken by the resolver branch above, so UserInfoUpdateFragment sits at 19.
        // From here on, each case number is one higher than the fragment's position in the import
        // list.
        19 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as UserInfoUpdateFragment).defaultViewModelProviderFactory
        20 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as PhotoViewFragment).defaultViewModelProviderFactory
        21 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as InputRecommenderFragment).defaultViewModelProviderFactory
        22 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as AccountRefundFragment).defaultViewModelProviderFactory
        23 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as AccountResultFragment).defaultViewModelProviderFactory
        24 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as RefundTermsFragment).defaultViewModelProviderFactory
        25 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as RefundResultFragment).defaultViewModelProviderFactory
        26 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as RequestRefundFragment).defaultViewModelProviderFactory
        27 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ReportContentFragment).defaultViewModelProviderFactory
        // This is the last explicit index. The else below catches every other value, including
        // negative numbers and anything above 28, and treats it as ReservationFragment. An
        // out-of-range caseIndex therefore never fails at dispatch, only at the cast if target is
        // a different fragment.
        28 -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ReservationDetailFragment).defaultViewModelProviderFactory
        else -> ((ownerLazy as i_2<*>).value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
            ?: (target as ReservationFragment).defaultViewModelProviderFactory
    }
}
