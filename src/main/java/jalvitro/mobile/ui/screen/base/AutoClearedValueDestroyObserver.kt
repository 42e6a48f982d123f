/*
 * At onDestroy, holder.value is set to null, unless holder.fragment is a WebFragment or a
 * HospitalMapFragment; in those two cases the value is kept as it was.
 */
package jalvitro.mobile.ui.screen.base

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import jalvitro.mobile.ui.screen.map.HospitalMapFragment
import jalvitro.mobile.ui.screen.webview.WebFragment
import jalvitro.mobile.ui.screen.base.AutoClearedHolder as IxviNixRouter

class AutoClearedValueDestroyObserver(
    private val holder: IxviNixRouter,
) : DefaultLifecycleObserver {
    override fun onDestroy(owner: LifecycleOwner) {
        if (holder.fragment is WebFragment || holder.fragment is HospitalMapFragment) {
            // web and map fragments keep their value
            return
        }
        holder.value = null
    }
}
