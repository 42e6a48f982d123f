package jalvitro.mobile.domain.model.enums

/** Loading state of a list screen: not loaded yet, loaded with no items, or loaded with items. */
enum class ListLoadingType {
    INITIALIZED,
    EMPTY,
    LOADED;

    companion object {
        /** EMPTY when the loaded list is null or has no items, otherwise LOADED. */
        @JvmStatic
        fun getListState(list: List<*>?): ListLoadingType =
            if (list.isNullOrEmpty()) EMPTY else LOADED
    }
}
