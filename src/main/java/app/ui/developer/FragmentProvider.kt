/*
 * Supplies the owner for fragment view-model lookups, chosen by kind. Each even kind from 0 to 20
 * casts source to one fragment class and returns it; every odd kind, and any kind outside 0 to 20,
 * invokes source as another FragmentProvider and returns its result as a ViewModelStoreOwner.
 */
package app.ui.developer

import androidx.lifecycle.ViewModelStoreOwner
import countryselect.CountryBottomSheetFragment
import filtertag.FilterTagBottomSheet
import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSEtcButtonFragment
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.border.DeveloperDsBorderFragment
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsColorFragment
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.color.DeveloperDsTypographyFragment
import jalvitro.mobile.ui.screen.developer.designsystem.foundation.icon.DeveloperDsIconFragment
import jalvitro.mobile.ui.screen.webview.AppleWebFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import kotlin.jvm.internal.Lambda
import regionfilter.RegionFilterFragment
import screen.ScreenFragment

/**
 * Owner producers for fragment view models: even kinds return the wrapped fragment,
 * odd kinds invoke the wrapped [FragmentProvider] and return its [ViewModelStoreOwner].
 */
class FragmentProvider(
    private val source: Any,
    private val kind: Int,
) : Lambda<Any?>(0), () -> Any? {
    /**
     * Example: FragmentProvider(FragmentProvider(webFragment, 4), 5).invoke() runs kind 5, which
     * calls the inner kind 4 and gets webFragment back, then returns it cast to
     * ViewModelStoreOwner.
     */
    override fun invoke(): Any? = when (kind) {
        // A source of another class makes the cast throw ClassCastException.
        0 -> (source as DeveloperDSEtcButtonFragment)
        // Nesting one odd provider inside another recurses again; the chain ends only at an even
        // kind.
        1 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        2 -> (source as AppleWebFragment)
        3 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        4 -> (source as WebFragment)
        5 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        6 -> (source as CountryBottomSheetFragment)
        7 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        8 -> (source as DeveloperDsBorderFragment)
        9 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        10 -> (source as ScreenFragment)
        11 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        12 -> (source as DeveloperDsColorFragment)
        13 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        14 -> (source as DeveloperDsTypographyFragment)
        15 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        16 -> (source as RegionFilterFragment)
        17 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        18 -> (source as DeveloperDsIconFragment)
        19 -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
        // Kind 20 is the last explicit case; kinds above 20 or below 0 fall to the delegating
        // branch.
        20 -> (source as FilterTagBottomSheet)
        else -> (source as FragmentProvider).invoke() as ViewModelStoreOwner
    }
}
