/*
 * Function0 adapter that runs a SwitchAction and returns Unit. variant selects a switch branch,
 * but every branch, including default for any other value, makes the same single action.invoke()
 * call.
 */
package review.write.support;

import app.mypage.SwitchAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class UnitCallbackAdapter implements Function0 {
    public final int variant;
    public final SwitchAction action;

    public UnitCallbackAdapter(SwitchAction action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            case 1:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
            default:
                {
                    action.invoke();
                    return Unit.INSTANCE;
                }
        }
    }
}
