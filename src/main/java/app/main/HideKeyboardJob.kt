/*
 * Hides the soft keyboard after logging under the "EventBus" tag. It passes the binding
 * container's window token so InputMethodManager knows which window's keyboard to hide, and flags
 * 0 add no conditions.
 */
package app.main

import android.content.Context
import android.view.inputmethod.InputMethodManager
import jalvitro.mobile.ui.MainActivity
import app.dialog.KeyboardEvent
import jalvitro.mobile.ui.container
import app.logging.Logger2

internal suspend fun MainActivity.asyncHideKeyboard(keyboardEvent: KeyboardEvent) {
    Logger2.tag("EventBus")
    Logger2.d()
    val container = binding.container
    val inputMethodManager = container.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    inputMethodManager.hideSoftInputFromWindow(container.windowToken, 0)
}
