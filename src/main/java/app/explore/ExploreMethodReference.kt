package app.explore

import jalvitro.mobile.domain.model.template.TextIconTemplate

/**
 * A bound reference to an [ExploreViewModel] method as a (TextIconTemplate) -> Unit callback
 * ([kind] names the site: 2 the category's tag cells, 3 the "all" cell of ExplorerCategoryClickJob;
 * both ExploreViewModel::onClickSolutionTag).
 */
class ExploreMethodReference(
    val arity: Int,
    val receiver: Any?,
    val owner: Class<*>,
    val name: String,
    val signature: String,
    val flags: Int,
    private val kind: Int
) : (TextIconTemplate) -> Unit {
    override fun invoke(tag: TextIconTemplate) {
        when (kind) {
            else -> (receiver as ExploreViewModel).onClickSolutionTag(tag)
        }
    }
}
