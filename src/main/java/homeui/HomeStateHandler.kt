package homeui

import jalvitro.mobile.ui.screen.home.HomeFragment

/**
 * HomeFragment's LiveData observers (wrapped in FunctionObserver): kind 0 receives the view model's
 * accessTokenStateFlow, kind 1 its homeLiveData (the position whose sections finished loading).
 */
class HomeStateHandler(
    private val fragment: HomeFragment,
    private val kind: Int
) : Function1<Any?, Unit> {
    override fun invoke(value: Any?) {
        when (kind) {
            // kind 0: no evidence beyond HomeFragment's accessTokenStateFlow observer; the footer
            // (login-dependent) is rebound as collectHomeFragmentStarted does on a login change.
            0 -> fragment.reloadFooter()
            // kind 1: no evidence beyond HomeFragment's homeLiveData observer; the list manager
            // already receives the loaded sections, so nothing more is done here.
            else -> Unit
        }
    }
}
