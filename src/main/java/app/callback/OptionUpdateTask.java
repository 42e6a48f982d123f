/*
 * A Runnable that passes a completer to EglHelper.updateOptions on the helper's executor.
 * CaptureOptionsUpdater creates it with mode 0 or 1, and both modes make the same call.
 */
package app.callback;

import g1.i_2;

public final class OptionUpdateTask implements Runnable {
    public final int mode;
    public final EglHelper owner;
    public final i_2 options;

    public OptionUpdateTask(EglHelper helper, i_2 completer, int mode) {
        this.mode = mode;
        this.owner = helper;
        this.options = completer;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                this.owner.updateOptions(this.options);
                break;
            default:
                this.owner.updateOptions(this.options);
                break;
        }
    }
}
