/*
 * Picks one enum value. With multiple set, first beats second if it is in candidates, and
 * preferred overrides that, except that first present with preferred equal to second gives null.
 * Otherwise preferred joins the set, and singleOrNull yields null unless exactly one value
 * remains.
 */
package app.core

object EnumSelector {
    fun selectEnum(candidates: Set<Enum<*>>, first: Enum<*>, second: Enum<*>, preferred: Enum<*>?, multiple: Boolean): Any? {
        if (multiple) {
            val bestInitialChoice = if (candidates.contains(first)) first else if (candidates.contains(second)) second else null
            return when {
                bestInitialChoice == first && preferred == second -> null
                preferred != null -> preferred
                else -> bestInitialChoice
            }
        }

        val filteredCandidates = if (preferred != null) {
            (candidates + preferred).toSet()
        } else {
            candidates
        }
        return filteredCandidates.singleOrNull()
    }
}
