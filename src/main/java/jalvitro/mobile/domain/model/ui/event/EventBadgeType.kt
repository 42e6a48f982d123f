/*
 * Defines a closed set of badge types, New and Consultation, and looks one up by matching a text
 * code against each object's class simple name.
 */
package jalvitro.mobile.domain.model.ui.event

sealed class EventBadgeType {

    data object New: EventBadgeType()

    data object Consultation: EventBadgeType()

    companion object {
        // Singleton instances of all sealed subtypes, collected via reflection
        private val subtypes: List<EventBadgeType> =
            EventBadgeType::class.sealedSubclasses.mapNotNull { it.objectInstance }

        fun find(code: String): EventBadgeType? {
            // Both sides are upper-cased, so "new" and "NEW" both find New; any other code returns
            // null.
            return subtypes.find { it.javaClass.simpleName.uppercase() == code.uppercase() }
        }
    }
}
