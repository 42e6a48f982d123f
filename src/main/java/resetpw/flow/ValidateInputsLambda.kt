/*
 * Decides whether the form may be submitted from two form states, with the kind chosen at
 * construction picking the rule.
 */
package resetpw.flow

import app.form.FormState

// Combines two form states into whether the form may be submitted.
class ValidateInputsLambda(private val kind: Int) : suspend (FormState, FormState) -> Boolean {
    override suspend fun invoke(p1: FormState, p2: FormState): Boolean =
        when (kind) {
            // Kinds 0 and 2 share one rule: both values non-empty, equal, and the first valid. For
            // example, "abc" and "abc" pass only when p1.valid is true.
            0 -> {
                val a = p1.value.length > 0 && p2.value.length > 0
                val b = p1.value == p2.value
                a && p1.valid && b
            }

            1 -> {
                // Ignores p1 entirely and passes only for a valid six-character second value.
                p2.value.length == 6 && p2.valid
            }

            2 -> {
                val a = p1.value.length > 0 && p2.value.length > 0
                val b = p1.value == p2.value
                a && p1.valid && b
            }

            else -> {
                // Requires only that both values are non-empty, with no validity or equality
                // check.
                p1.value.length > 0 && p2.value.length > 0
            }
        }
}
