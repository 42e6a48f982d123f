package app.search2

/**
 * Lazy value initializers of SearchViewModel; kind picks the value. Kind 1 backs
 * bindImpressionAppier: the impression sender for the visible event cells
 * (SearchViewModel.onVisibleRangeChanged).
 */
class SearchValueProvider(
    private val viewModel: SearchViewModel,
    private val kind: Int,
) : () -> ((IntRange?) -> Unit) {
    override fun invoke(): (IntRange?) -> Unit = when (kind) {
        1 -> viewModel::onVisibleRangeChanged
        // no evidence beyond SearchViewModel.bindImpressionAppier for other kinds
        else -> { _ -> }
    }
}
