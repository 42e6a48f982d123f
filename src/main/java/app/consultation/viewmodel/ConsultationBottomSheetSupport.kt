package app.consultation.viewmodel

import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import androidx.navigation.fragment.NavHostFragment
import app.ui.AppViewModel
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.attribution.AttributionProperties

/** The nav controller of [fragment] (ConsultationBottomSheetListener's ticket review). */
fun NavHostFragment.Companion.resolve(fragment: Fragment): NavController = findNavController(fragment)

/** Navigates to [resId] with [args] and [navOptions]. */
fun NavController.show(resId: Int, args: android.os.Bundle?, navOptions: NavOptions?) =
    navigate(resId, args, navOptions)

/** Logs [type] with [property], under the parameter names ConsultationBottomSheetListener passes. */
fun AppViewModel.logAttributionEvent(type: AttributionKeys, property: AttributionProperties?) =
    logAttributionEvent(attributionKey = type, commonEventProperty = property)
