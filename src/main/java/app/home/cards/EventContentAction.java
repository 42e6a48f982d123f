/*
 * Click action that hands one event content model to the presenter's event-click callback and
 * returns Unit. kind picks a branch, but every branch, default included, does the same forwarding.
 */
package app.home.cards;

import app.ui.actions.HomeEventHandler;

import callbacks.CallbackHolder;

import jalvitro.mobile.domain.model.ui.event.EventContentModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * 이벤트 콘텐츠 액션임.
 * 목적: 콜백 홀더의 이벤트 클릭 핸들러에 콘텐츠 모델 전달.
 */
public final class EventContentAction implements Function0 {
    public final int kind;
    public final ConsultationTreatmentPresenter presenter;
    public final EventContentModel model;

    public EventContentAction(ConsultationTreatmentPresenter consultationTreatmentPresenter, EventContentModel eventContentModel, int i) {
        this.kind = i;
        this.presenter = consultationTreatmentPresenter;
        this.model = eventContentModel;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // The presenter's callback holder and its onEventClick slot are read when invoke
                // runs, not at construction, so a callback reassigned after this action was built
                // is the one called. A slot value that is not a HomeEventHandler fails with
                // ClassCastException.
                CallbackHolder callbackHolder = this.presenter.callback;
                ((HomeEventHandler) callbackHolder.onEventClick).invoke(this.model);
                return Unit.INSTANCE;
            case 1:
                CallbackHolder callbackHolder2 = this.presenter.callback;
                ((HomeEventHandler) callbackHolder2.onEventClick).invoke(this.model);
                return Unit.INSTANCE;
            default:
                CallbackHolder callbackHolder3 = this.presenter.callback;
                ((HomeEventHandler) callbackHolder3.onEventClick).invoke(this.model);
                return Unit.INSTANCE;
        }
    }
}
