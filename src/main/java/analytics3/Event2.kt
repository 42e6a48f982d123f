package analytics3

data class Event2(
    val eventType: String,
    val eventProperties: LinkedHashMap<*, *>?,
    val userProperties: LinkedHashMap<*, *>?,
    val groups: LinkedHashMap<*, *>?,
    val groupProperties: LinkedHashMap<*, *>?,
) {
    /**
     * Prints "Event" rather than "Event2", unlike the generated data class string.
     */
    override fun toString(): String =
        "Event(eventType=$eventType, eventProperties=$eventProperties, userProperties=$userProperties, groups=$groups, groupProperties=$groupProperties)"
}
