/*
 * Pairs a list of items with a nullable nextToken string.
 */
package app.usecase

data class UiModelList<T>(
    val items: List<T>,
    val nextToken: String?
)
