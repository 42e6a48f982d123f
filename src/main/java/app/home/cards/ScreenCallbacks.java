package app.home.cards;

import app.ui.actions.DynamicModelActionLambda;
import app.ui.actions.HomeActionHandler;
import app.ui.actions.HomeEventHandler;

/**
 * 화면 콜백 홀더임.
 * 목적: 액션 핸들러 + 이벤트 콜백 3개 슬롯.
 */
public final class ScreenCallbacks {
    /**
     * Each slot is null until the owner assigns it.
     */
    public DynamicModelActionLambda onBack;
    public HomeEventHandler onOpen;
    public HomeEventHandler actions;
}
