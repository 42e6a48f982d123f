package jalvitro.mobile.ui.root

import app.explore.TitleBarViewModel

/**
 * The login root's own view model (its `navigator`, a TitleBarViewModel holding the deeplink state),
 * as a Lazy the way the root's helpers read it (`rootViewModel.value`: app.flow2.ActionLambda kind 3,
 * app.ui.actions.BackPressHandler kind 12).
 */
val LoginRootFragment.rootViewModel: Lazy<TitleBarViewModel>
    get() = lazy { navigator as TitleBarViewModel }
