package app.input;

/**
 * Listener of a SnapHelperRecyclerView: told the adapter position of the item the list snapped
 * to, each time scrolling settles (null when the list has no layout manager).
 */
public interface BindingMarker {
    void onSnappedViewSelected(Integer position);
}
