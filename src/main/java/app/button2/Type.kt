package app.button2

/**
 * The shape a StyledButton takes: a full-width call-to-action pill or a round icon-only button.
 * The id is the value of the styledButtonType attribute.
 */
enum class Type(val id: Int) {
    CTA(0),
    ROUND(1),
}
