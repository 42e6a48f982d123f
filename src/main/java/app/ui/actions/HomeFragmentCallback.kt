/*
 * Adapts two fragment callbacks to one Function1 chosen by kind. Kind 0 passes a HomeSingleEvent's
 * value, cast to Int, and its bundle to the view model's navigate method. Any other kind reads the
 * argument as a Boolean login result and runs the success or failure hook if one is set.
 */
package app.ui.actions

import jalvitro.mobile.ui.screen.home.HomeFragment

class HomeFragmentCallback(
    val fragment: HomeFragment,
    val kind: Int,
) : Function1<Any?, Any?> {
    override fun invoke(p1: Any?): Any? = when (kind) {
        0 -> kotlin.Unit.also {
            (p1 as HomeSingleEvent?)?.let { event ->
                // Only navigation events are delivered here
                when (DevMenuToggleAction.NAVIGATION) {
                    DevMenuToggleAction.NAVIGATION -> fragment.viewModel.navigate(
                        event.value as Int,
                        event.bundle
                    )
                }
            }
        }

        else -> kotlin.Unit.also {
            fragment.run { if (p1 as Boolean) onLoginSuccess?.invoke() else onLoginFailure?.invoke() }
        }
    }
}
