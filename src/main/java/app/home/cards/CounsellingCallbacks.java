package app.home.cards;

import app.ui.actions.DynamicCampaignLoader;
import app.ui.actions.HomeActionHandler;
import app.ui.actions.HomeEventHandler;

/**
 * 콜백 홀더임.
 * 목적: 이벤트 콜백 + 액션 핸들러 3개 슬롯.
 */
public final class CounsellingCallbacks {
    /**
     * Slots start out null, so callers need to assign them before use.
     */
    public DynamicCampaignLoader onSearch;
    public HomeEventHandler onClose;
    public HomeActionHandler actions;
}
