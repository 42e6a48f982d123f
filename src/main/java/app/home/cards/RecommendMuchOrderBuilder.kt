package app.home.cards

class RecommendMuchOrderBuilder(
    private val state: RecommendMuchOrderState
) {
    /**
     * Always returns exactly one card. It is handed the state's own tagAdapter and countState, so
     * pages filled on the state after this runs reach the card.
     */
    suspend fun build(): List<RecommendEventsContainerCard> {
        return with(state) {
            buildList {
                add(
                    RecommendEventsContainerCard(
                        modelId = model.id,
                        title = model.titleComponent.title,
                        subTitle = model.titleComponent.subTitle,
                        image = model.titleComponent.image?.useOriginal(),
                        adapter = tagAdapter,
                        recycledViewPool = recycledViewPool,
                        onItemVisible = callback.onStart,
                        onItemInvisible = callback.onStop,
                        countState = countState
                    )
                )
            }
        }
    }
}
