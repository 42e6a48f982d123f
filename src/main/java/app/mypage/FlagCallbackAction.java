/*
 * Zero-argument action that calls its callback with false and returns Unit; the zero and nonzero
 * kinds run the same call.
 */
package app.mypage;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FlagCallbackAction implements Function0 {
    public final int kind;
    public final Function1 callback;

    @Override
    public final Object invoke() {
        if (this.kind != 0) {
            this.callback.invoke(Boolean.FALSE);
            return Unit.INSTANCE;
        }
        this.callback.invoke(Boolean.FALSE);
        return Unit.INSTANCE;
    }

    public FlagCallbackAction(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }
}
