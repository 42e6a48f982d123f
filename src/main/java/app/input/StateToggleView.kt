package app.input

/**
 * The toggled image view of ViewFactory's kind 4: the same view as [PasswordToggleImageView] (extra drawable
 * states merged while toggled). No evidence beyond ViewFactory.
 */
typealias StateToggleView = PasswordToggleImageView

/** [PasswordToggleImageView.toggle] under the name ViewFactory sets. */
var PasswordToggleImageView.toggled: Boolean
    get() = toggle
    set(value) {
        toggle = value
    }
