package app.viewmodel3

import option.OptionState

/** The option card was left without a selection (the dialog result is false). */
object OptionIdleState : OptionState
