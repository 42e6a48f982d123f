package I5

/**
 * A record of one call, by kind. No evidence beyond TestBottomSheetViewModel, which creates
 * CallInfo(3) and keeps nothing of it.
 */
data class CallInfo(val kind: Int)
