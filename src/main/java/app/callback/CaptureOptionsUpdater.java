/*
 * A completer callback that queues an options change for an EglHelper on that helper's executor
 * and returns a label naming it. Mode 0 returns addCaptureRequestOptions, and other modes return
 * clearCaptureRequestOptions. Both modes post an OptionUpdateTask that hands the completer to
 * updateOptions, so the result arrives later through that completer.
 */
package app.callback;

import g1.i_2;
import g1.j_2;

public final class CaptureOptionsUpdater implements j_2 {

    public final int mode;
    public final EglHelper owner;

    public CaptureOptionsUpdater(EglHelper helper, int mode) {
        this.mode = mode;
        this.owner = helper;
    }

    @Override // g1.j_2
    public final Object k(i_2 completer) {
        String str;
        switch (this.mode) {
            case 0:
                EglHelper helper = this.owner;
                str = "addCaptureRequestOptions";
                helper.getClass();
                ((G.i_2) helper.egl).execute(new OptionUpdateTask(helper, completer, 0));
                break;
            default:
                EglHelper helper2 = this.owner;
                str = "clearCaptureRequestOptions";
                helper2.getClass();
                ((G.i_2) helper2.egl).execute(new OptionUpdateTask(helper2, completer, 1));
                break;
        }
        return str;
    }
}
