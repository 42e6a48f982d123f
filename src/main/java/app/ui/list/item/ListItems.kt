package app.ui.list.item

/**
 * The items a list binding submits to its RecyclerView's adapter (app.binding.adapters.setItems).
 * No evidence beyond FaceRecommendationsBindingImpl.
 */
typealias ListItems = List<Any>
