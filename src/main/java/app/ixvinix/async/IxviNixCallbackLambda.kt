/*
 * Passes a fragment-result callback or a location callback to the fragment's view model, chosen by
 * kind.
 */
package app.ixvinix.async

import android.location.Location
import android.os.Bundle
import jalvitro.mobile.ui.screen.ixvinix.skinlogmain.IxviNixMainFragment

internal class IxviNixCallbackLambda(
    private val fragment: IxviNixMainFragment,
    private val kind: Int
) : (Any?, Any?) -> Unit {

    override fun invoke(arg0: Any?, arg1: Any?): Unit {
        val b = fragment
        when (kind) {
            // Fragment result: key and bundle
            0 -> {
                // The casts throw ClassCastException when the arguments have other types. The key
                // and bundle are not otherwise used, so any result reloads the screen.
                arg0 as String
                arg1 as Bundle
                b.viewModel.reload()
                return Unit
            }
            // Location result: location or failure
            else -> {
                // A null location shows the default error, and the exception, if any, is never
                // inspected.
                arg0 as Location?
                arg1 as Exception?
                if (arg0 != null) {
                    b.viewModel.onLocationUpdated(arg0)
                } else {
                    with(b.viewModel) { b.requireContext().showDefaultError() }
                }
                return Unit
            }
        }
    }
}
