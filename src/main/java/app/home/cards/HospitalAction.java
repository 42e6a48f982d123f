/*
 * Runnable that passes the presenter's current events card to its header-click callback. The
 * kind-0 branch and the default branch do the same thing, and nothing is called while no card is
 * set.
 */
package app.home.cards;

import app.ui.actions.HomeEventHandler;

import callbacks.CallbackHolder;

/**
 * 헤더 클릭 Runnable임.
 * 목적: 이벤트 카드가 있으면 헤더 클릭 콜백 호출.
 */
public final class HospitalAction implements Runnable {
    public final int kind;
    public final ConsultationTreatmentPresenter presenter;

    public HospitalAction(ConsultationTreatmentPresenter consultationTreatmentPresenter, int i) {
        this.kind = i;
        this.presenter = consultationTreatmentPresenter;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                // The presenter, callback holder and card are all read when run() executes, so the
                // card present at that moment is what gets sent. If eventsCard is null the method
                // simply returns. A non-null card goes to onHeaderClick, which is cast to
                // HomeEventHandler.
                ConsultationTreatmentPresenter consultationTreatmentPresenter = this.presenter;
                CallbackHolder callbackHolder = consultationTreatmentPresenter.callback;
                TroubleTagEventsCard troubleTagEventsCard = consultationTreatmentPresenter.eventsCard;
                if (troubleTagEventsCard != null) {
                    ((HomeEventHandler) callbackHolder.onHeaderClick).invoke(troubleTagEventsCard);
                    return;
                }
                return;
            default:
                ConsultationTreatmentPresenter consultationTreatmentPresenter2 = this.presenter;
                CallbackHolder callbackHolder2 = consultationTreatmentPresenter2.callback;
                TroubleTagEventsCard troubleTagEventsCard2 = consultationTreatmentPresenter2.eventsCard;
                if (troubleTagEventsCard2 != null) {
                    ((HomeEventHandler) callbackHolder2.onHeaderClick).invoke(troubleTagEventsCard2);
                    return;
                }
                return;
        }
    }
}
