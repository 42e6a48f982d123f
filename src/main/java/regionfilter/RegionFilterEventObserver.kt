package regionfilter

import androidx.lifecycle.Observer
import app.logging.Logger2

/**
 * Observer of RegionFilterViewModel.events, the sheet's second event stream (the sheet's own
 * events, apply and cancel, come through uiEvents and FilterActionHandler kind 3). Nothing in the
 * view model posts on events, so an event only gets logged: no evidence beyond RegionFilterFragment.
 */
class RegionFilterEventObserver : Observer<UiEvent> {
    override fun onChanged(value: UiEvent) {
        Logger2.debug("RegionFilter event", value)
    }
}
