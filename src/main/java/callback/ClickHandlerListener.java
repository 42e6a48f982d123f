package callback;

import android.view.View;

/**
 * A ClickHandler whose bindings name the callback handleListener (CardMakeReservationStep2Binding): each click
 * a ClickListener forwards goes to handleListener with its source id.
 */
public interface ClickHandlerListener extends ClickHandler {
    void handleListener(int sourceId, View view);

    @Override
    default void handleClick(int sourceId, View view) {
        handleListener(sourceId, view);
    }
}
