/*
 * Read-only set view over the keys of a persistent map. Membership and size go straight to the
 * map, while iteration starts a key iterator at the head key, so head must name the first entry of
 * the map's chain.
 */
package app.collections2;

import app.collections.BaseCollection;
import app.immutable.SetView;
import androidx.compose.runtime.external.kotlinx.collections.immutable.PersistentMap;
import app.chains.KeyNode;
import androidx.collection.ArrayMap.KeyIterator;

import java.util.Iterator;

public final class KeyCollection
extends BaseCollection
implements SetView {
    public static final KeyCollection EMPTY;
    public final PersistentMap map;
    public final Object head;
    public final Object tail;

    static {
        // an empty collection uses the end marker for both head and tail
        KeyNode end;
        EMPTY = new KeyCollection(end = KeyNode.END, end, PersistentMap.EMPTY);
    }

    public KeyCollection(Object object, Object object2, PersistentMap persistentMap) {
        super(0);
        this.head = object;
        this.tail = object2;
        this.map = persistentMap;
    }

    @Override
    public final boolean contains(Object object) {
        return this.map.containsKey(object);
    }

    @Override
    public final int getSize() {
        return this.map.getSize();
    }

    @Override
    public final Iterator iterator() {
        // Each call builds a fresh iterator, so separate iterations never share a position.
        return new KeyIterator(this.map, this.head);
    }
}
