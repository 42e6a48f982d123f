package callback;

import android.view.View;

/**
 * Receives the clicks that a ClickListener forwards, with the source id the listener was made
 * with, so one binding can tell its clickable views apart.
 */
public interface ClickHandler {
    void handleClick(int sourceId, View view);
}
