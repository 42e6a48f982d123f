/*
 * Immutable pairing of an arbitrary object with an integer position.
 */
package app.indoor;

public final class IndexedItem {
    public final Object item;
    public final int position;

    public IndexedItem(Object item, int position) {
        this.position = position;
        this.item = item;
    }
}
