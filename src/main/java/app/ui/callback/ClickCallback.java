package app.ui.callback;

import android.view.View;

import callback.ClickHandler;

/**
 * Click target of a data binding's callback listeners: the binding handles each click by the
 * index of the clickable view (the source id its callback.ClickListener was made with).
 */
public interface ClickCallback extends ClickHandler {
    void onClick(int index, View target);

    @Override
    default void handleClick(int sourceId, View view) {
        onClick(sourceId, view);
    }
}
