/*
 * Immutable pairing of a View with an integer index, both set once.
 */
package app.indoor;

import android.view.View;

public final class ViewEntry {
    public final int index;
    public final View view;

    public ViewEntry(View view, int i) {
        this.index = i;
        this.view = view;
    }
}
