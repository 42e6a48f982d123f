package app.viewmodel3

import option.OptionState

/** The option card was confirmed (the dialog result is true). */
object OptionSelectedState : OptionState
