/*
 * Holds six public, mutable callback fields, five HomeEventHandler and one
 * DynamicModelActionLambda, with no logic; owners assign and call them directly.
 */
package app.home.cards;

import app.ui.actions.DynamicModelActionLambda;
import app.ui.actions.HomeEventHandler;

/**
 * 화면 콜백 홀더임.
 * 목적: 6개 콜백 슬롯.
 */
public final class ScreenCallbacksSet {
    public HomeEventHandler onClick;
    public DynamicModelActionLambda onShow;
    public HomeEventHandler onRefresh;
    public HomeEventHandler onHide;
    public HomeEventHandler onLoad;
    public HomeEventHandler onEvent;
}
