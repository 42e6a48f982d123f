package app.home.cards;

import app.ui.actions.DynamicModelActionLambda;
import app.ui.actions.HomeSurgeryHandler;

/**
 * 뷰 상태 홀더임.
 * 목적: state lambda + event handler 저장.
 */
public final class ViewState {
    /**
     * Both fields are null until assigned.
     */
    public HomeSurgeryHandler event;
    public DynamicModelActionLambda state;
}
