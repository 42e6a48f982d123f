package app.splash;

import dialog.CardStateBase;
import app.dialog.EventBus;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Sends the card state event on the event bus.
 */
public final class NoArgAction implements Function0 {
    @Override
    public final Object invoke() {
        // Always sends the single shared CardStateBase instance, never a new object.
        EventBus.INSTANCE.post(CardStateBase.INSTANCE);
        return Unit.INSTANCE;
    }
}
