package jalvitro.mobile.domain.model.event

sealed class EventBadgeType {
  data object New : EventBadgeType()

  companion object {
    // Object instances of all sealed subclasses, collected via reflection
    private val subtypes = EventBadgeType::class.sealedSubclasses.mapNotNull { it.objectInstance }

    /**
     * Case-insensitive match on the class simple name: "new" finds New; unknown codes give null.
     */
    fun find(code: String): EventBadgeType? = subtypes.find { it.javaClass.simpleName.uppercase() == code.uppercase() }
  }
}
