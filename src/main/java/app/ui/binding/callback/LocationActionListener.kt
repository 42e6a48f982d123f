package app.ui.binding.callback

/**
 * A binding that answers the swipe-to-refresh gesture of its layout ([RefreshCallback] hands the
 * refresh on here): SwipeRecyclerBinding reloads its list.
 */
interface LocationActionListener {
    fun onLocationAction()
}
