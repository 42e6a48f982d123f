package app.provider

/**
 * State events of [BottomSheetViewModel]; the sheet collects them while STARTED.
 * No state is emitted yet (the view model's flow is read-only and never fed).
 */
sealed interface BottomSheetState
