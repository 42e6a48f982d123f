/*
 * Groups a trouble text with its solution tags, and both fields are mutable vars.
 */
package jalvitro.mobile.domain.model.template

data class ExplorerSearchCategoryTemplate(
    var trouble: TextTemplate,
    var solutionTags: List<TextIconTemplate>
)
