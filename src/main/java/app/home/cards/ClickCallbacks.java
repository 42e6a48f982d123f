package app.home.cards;

import app.ui.actions.HomeActionHandler;
import app.ui.actions.HomeEventHandler;

/**
 * 클릭 콜백 홀더임.
 * 목적: 재할당 가능한 콜백 2개 슬롯.
 */
public final class ClickCallbacks {
    /**
     * Both slots start out null and can be swapped at any time.
     */
    public HomeEventHandler onTap;
    public HomeActionHandler handler;

    public void setOnTap(HomeEventHandler onTap) {
        this.onTap = onTap;
    }

    /** The scrap click is the handler slot. */
    public void setScrapClick(HomeActionHandler handler) {
        this.handler = handler;
    }
}
