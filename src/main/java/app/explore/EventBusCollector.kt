package app.explore

import androidx.lifecycle.lifecycleScope
import app.dialog.BusEvent
import jalvitro.mobile.ui.root.MainRootFragment
import kotlinx.coroutines.launch

class EventBusCollector(private val fragment: MainRootFragment) {
    operator fun invoke(event: BusEvent) {
        Fh.a_2.a.u("EventBus")
        d9.c_2.d()
        // The launch is tied to the view lifecycle, so logout is cancelled if the view is
        // destroyed first.
        fragment.viewLifecycleOwner.lifecycleScope.launch {
            dispatchLogout(fragment)
        }
    }
}
