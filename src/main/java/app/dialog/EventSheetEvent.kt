package app.dialog

import android.os.Bundle

/**
 * A root event (posted on [EventBus]) asking the main root screen to open its root bottom sheet, with
 * [bundle] passed unchanged as the sheet destination's arguments. No evidence beyond EventSheetCoroutine.
 */
class EventSheetEvent(val bundle: Bundle?) : RootEvent()
