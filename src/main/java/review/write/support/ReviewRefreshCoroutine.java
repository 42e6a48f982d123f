package review.write.support;

import app.dialog.AppBootstrap;
import app.dialog.EventChannel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Carries no state. create always returns a new instance with the given continuation.
 */
public final class ReviewRefreshCoroutine extends af.k implements Function2 {
    @Override
    public final Ye.a_2 create(Object value, Ye.a_2 continuation) {
        return new ReviewRefreshCoroutine(2, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        return ((ReviewRefreshCoroutine) create((zg.G_2) scope, (Ye.a_2) continuation)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object result) {
        Ue.q_2.b(result);
        EventChannel channel = AppBootstrap.channel;
        // The channel instance itself is the value sent on it.
        channel.send(channel);
        return Unit.INSTANCE;
    }

    public ReviewRefreshCoroutine(int arity, Ye.a_2 continuation) {
        super(arity, continuation);
    }
}
