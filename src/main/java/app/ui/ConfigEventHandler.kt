package app.ui

/**
 * Applies an app-wide font-scale change posted on EventBus.fontScaleChanged to a screen
 * (ConfigCollector): the screen's view is built again from a fresh layout inflation.
 */
internal class ConfigEventHandler(
    private val self: BaseFragment
) {
    fun run(fontScale: Float) {
        // A reused binding would keep the old text sizes, so the next onCreateView inflates anew.
        self.isBound = false
        self.parentFragmentManager.beginTransaction().detach(self).commitNow()
        self.parentFragmentManager.beginTransaction().attach(self).commitNow()
    }
}
