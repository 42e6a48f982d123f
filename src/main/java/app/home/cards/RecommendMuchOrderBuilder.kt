/*
 * Turns a RecommendMuchOrderState into the section's card list, which always holds exactly one
 * container card that reuses the state's page adapter, page count flow and view pool.
 */
package app.home.cards

import app.home.cards.RecommendMuchOrderEventsContainerCard as RecommendEventsContainerCard

class RecommendMuchOrderBuilder(
    private val state: RecommendMuchOrderState
) {
    /**
     * Nothing here suspends. The header uses the original image variant when one is present and
     * null otherwise, and both click lambdas pass the state's model to its callback.
     */
    suspend fun build(): List<RecommendEventsContainerCard> {
        return with(state) {
            buildList {
                add(
                    RecommendEventsContainerCard(
                        modelId = model.id,
                        title = model.titleComponent.title,
                        description = model.titleComponent.subTitle,
                        headerImage = model.titleComponent.image?.useOriginal(),
                        events = tagAdapter,
                        recycledViewPool = recycledViewPool,
                        onClickHeader = { callback.onClickHeader(model) },
                        onClickMore = { callback.onClickMore(model) },
                        totalPage = countState
                    )
                )
            }
        }
    }
}
