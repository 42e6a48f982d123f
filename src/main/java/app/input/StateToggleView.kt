package app.input

/**
 * The toggled image view of ViewFactory's kind 4: the same view as [ToggleImageView2] (extra drawable
 * states merged while toggled). No evidence beyond ViewFactory.
 */
typealias StateToggleView = ToggleImageView2

/** [ToggleImageView2.toggle] under the name ViewFactory sets. */
var ToggleImageView2.toggled: Boolean
    get() = toggle
    set(value) {
        toggle = value
    }
