package app.util

/**
 * Reported (not thrown) when a date/time text to parse is empty; the message names the conversion.
 */
class EmptyInputException(message: String) : IllegalArgumentException(message)
