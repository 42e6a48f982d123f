package app.mypage

import app.dialog.EventBus
import app.dialog.EventChannel

/** The app-wide event bus the activity handles, as my-page screens name it (`EventBus.DEFAULT`). */
val EventBus.DEFAULT: EventChannel get() = this
