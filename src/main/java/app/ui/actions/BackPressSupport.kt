package app.ui.actions

import ai.analysis.inputage.AgeInputViewModel
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.createViewModelLazy
import app.mypage.CouponViewModel
import app.ui.binding.FilterChipsBinding

/**
 * The coupon screen's back press (BackPressHandler kind 4, after the keyboard is hidden): leaves
 * the screen.
 */
fun CouponViewModel.onBackPressed() = navigateBack()

/**
 * The age input screen's back press (BackPressHandler kind 18): leaves the screen. No evidence
 * beyond BackPressHandler of a confirmation first.
 */
fun AgeInputViewModel.onBackClick() = navigateBack()

/** The web view of the web screen's layout binding ([FilterChipsBinding], as WebFragment reads it). */
internal val ViewDataBinding.webView get() = (this as FilterChipsBinding).webView

/**
 * The login root's view model (BackPressHandler kind 12 reads its pending deep link): the
 * fragment's own TitleBarViewModel, from the same view model store as LoginRootFragment's.
 */
val jalvitro.mobile.ui.root.LoginRootFragment.rootViewModel: Lazy<app.explore.TitleBarViewModel>
    get() = createViewModelLazy(
        app.explore.TitleBarViewModel::class,
        { viewModelStore },
        { defaultViewModelCreationExtras },
        { defaultViewModelProviderFactory },
    )
