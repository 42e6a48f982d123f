package app.ui.actions

import android.os.Bundle

/**
 * A home navigation event to destination [value] with [bundle], as HomeViewModel.homeEvent carries
 * it (HomeSingleEvent of type NAVIGATION). No evidence beyond FragmentHomeBindingImpl.
 */
fun HomeNavigationEvent(bundle: Bundle?, value: Any?): HomeSingleEvent = HomeSingleEvent(value = value, bundle = bundle)
