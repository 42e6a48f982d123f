/*
 * Wraps a Function0 as a Runnable whose run calls it. Kinds 0 and 1 skip a null callback, but any
 * other kind calls it without a null check, so a null callback there throws NullPointerException.
 */
package app.ui.actions;


import kotlin.jvm.functions.Function0;

public final class CallbackRunnable implements Runnable {
    public final int kind;
    public final Function0 callback;

    public CallbackRunnable(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override
    public final void run() {
        final Function0 function0 = this.callback;
        switch (this.kind) {
            case 0:
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            case 1:
                if (function0 != null) {
                    function0.invoke();
                    break;
                }
                break;
            default:
                function0.invoke();
                break;
        }
    }
}
