package app.explore

import androidx.navigation.NavOptions

/**
 * [NavOptions] from the nine values its constructor takes, in its order (launch single top, restore state,
 * pop-up-to destination id, pop-up-to inclusive, pop-up-to save state, enter/exit/pop-enter/pop-exit
 * animation resources), built through the public [NavOptions.Builder] (the constructor is internal to the
 * navigation library). Used by [EventSheetCoroutine].
 */
internal fun navOptionsOf(
    singleTop: Boolean,
    restoreState: Boolean,
    popUpToId: Int,
    popUpToInclusive: Boolean,
    popUpToSaveState: Boolean,
    enterAnim: Int,
    exitAnim: Int,
    popEnterAnim: Int,
    popExitAnim: Int,
): NavOptions =
    NavOptions.Builder()
        .setLaunchSingleTop(singleTop)
        .setRestoreState(restoreState)
        .setPopUpTo(popUpToId, popUpToInclusive, popUpToSaveState)
        .setEnterAnim(enterAnim)
        .setExitAnim(exitAnim)
        .setPopEnterAnim(popEnterAnim)
        .setPopExitAnim(popExitAnim)
        .build()
