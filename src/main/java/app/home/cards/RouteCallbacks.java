/*
 * Holds six public, mutable callback fields of four handler types and has no logic of its own.
 * Whoever owns an instance assigns and invokes them.
 */
package app.home.cards;

import app.ui.actions.CampaignLoadContinuation;
import app.ui.actions.HomeActionHandler;
import app.ui.actions.HomeTwoArgActionHandler;
import app.ui.actions.HomeEventHandler;

/**
 * 라우트 콜백 홀더임.
 * 목적: 콜백 6개 슬롯.
 */
public final class RouteCallbacks {
    public HomeActionHandler routeB;
    public CampaignLoadContinuation onError;
    public HomeEventHandler onBack;
    public HomeTwoArgActionHandler routeA;
    public HomeEventHandler onRoute;
    public HomeEventHandler onNavigate;
}
