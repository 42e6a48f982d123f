package Rc

/**
 * The router object TestBottomSheetViewModel reads from [Oc.LogRouterHolder]. No evidence beyond
 * that view model, which only reads it into a local and calls nothing on it, so it has no members.
 */
class IxviNixRouter
