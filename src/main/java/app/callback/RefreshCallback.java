package app.callback;

/**
 * A binding that handles its SwipeRefreshLayout's pull itself (onRefresh) and hands itself to a
 * RefreshListener, which reports the pull as onSwipeRefresh.
 */
public interface RefreshCallback extends OnSwipeRefreshListener {
    void onRefresh();

    @Override
    default void onSwipeRefresh() {
        onRefresh();
    }
}
