package Oc

import Rc.IxviNixRouter

/**
 * Holds the one [IxviNixRouter] the app's screens share. No evidence beyond TestBottomSheetViewModel.
 */
object LogRouterHolder {
    val router: IxviNixRouter = IxviNixRouter()
}
