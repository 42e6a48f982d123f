package app.home.cards;

import app.ui.actions.DynamicModelActionLambda;
import app.ui.actions.HomeEventHandler;

/**
 * 이벤트 콜백 홀더임.
 * 목적: 콜백 3개 슬롯.
 */
public final class EventCallbacks {
    /**
     * Fields start out null until someone assigns them.
     */
    public HomeEventHandler onSelect;
    public DynamicModelActionLambda onRetry;
    public HomeEventHandler onDismiss;
}
