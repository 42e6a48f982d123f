package app.core

object ParenthesizedTextMatcher {

    /**
     * Checks if a string supposedly has an opening a closing parenthesis and checks equality
     * between it and the target without parenthesis.
     */
    fun isWrappedEquals(current: String, target: String?): Boolean {
        if (current == target) {
            return true
        }
        if (current.isEmpty()) {
            return false
        }
        var parenthesisCount = 0
        for ((index, char) in current.withIndex()) {
            if (index == 0) {
                if (char != '(') {
                    return false
                }
            }
            if (char == '(') {
                parenthesisCount++
            } else if (char == ')') {
                parenthesisCount--
                if (parenthesisCount == 0) {
                    // The closing parenthesis that balances the first one must be the last
                    // character, so "(a)(b)" fails. The inside is trimmed, so "( x )" matches "x".
                    return index == current.length - 1 && current.substring(1, current.length - 1).trim() == target
                }
            }
        }
        // Unbalanced input such as "((a)" ends here.
        return false
    }
}
