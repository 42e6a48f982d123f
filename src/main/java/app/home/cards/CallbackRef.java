package app.home.cards;

import app.ui.actions.HomeEventHandler;

/**
 * 콜백 참조 홀더임.
 * 목적: 콜백 참조 1개.
 */
public final class CallbackRef {
    /**
     * target stays null until it is assigned.
     */
    public HomeEventHandler target;

    public void setCallback(HomeEventHandler target) {
        this.target = target;
    }
}
