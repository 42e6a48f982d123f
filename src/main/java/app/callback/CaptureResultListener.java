/*
 * A capture-result callback that completes a pending completer once a capture shows the awaited
 * state. Mode 0 checks the request tag's Camera2CameraControl entry against the hash of the
 * EglHelper's pending completer. Other modes compare the request's flash mode with an expected
 * flag. c returns false in both modes.
 */
package app.callback;

import android.hardware.camera2.CaptureRequest;
import android.hardware.camera2.TotalCaptureResult;

import E.o0_2;

import Mf.o_2;

import g1.i_2;

import v.h_2;

public final class CaptureResultListener implements h_2 {
    public final int mode;
    public final Object target;

    public CaptureResultListener(Object target, int mode) {
        this.mode = mode;
        this.target = target;
    }

    @Override // v.h_2
    public final boolean c(TotalCaptureResult totalCaptureResult) {
        boolean done;
        i_2 completer;
        switch (this.mode) {
            case 0:
                // Completes the pending options update once a request tagged with its hash code has been captured.
                EglHelper helper = (EglHelper) this.target;
                done = false;
                i_2 pending = (i_2) helper.context;
                Object tag = totalCaptureResult.getRequest().getTag();
                // With no pending completer or a tag of another type, there is nothing to
                // complete.
                if (pending == null || !(tag instanceof o0_2)) {
                    completer = null;
                } else {
                    Integer num = (Integer) ((o0_2) tag).a.get("Camera2CameraControl");
                    // EglHelper.getCameraControl put this hash into the options, so only a request
                    // built after the latest update matches. A result from an older request leaves
                    // the completer waiting.
                    if (num != null && num.equals(((i_2) helper.context).hashCode())) {
                        completer = (i_2) helper.context;
                        // Cleared before completing, so a later result can't complete the same
                        // completer twice.
                        helper.context = null;
                    } else {
                        completer = null;
                    }
                }
                if (completer != null) {
                    completer.a(null);
                }
                break;
            default:
                o_2 flashControl = (o_2) this.target;
                done = false;
                if ((i_2) flashControl.e != null) {
                    Integer flashMode = (Integer) totalCaptureResult.getRequest().get(CaptureRequest.FLASH_MODE);
                    // Example: FLASH_MODE 2 with b true completes and clears e, as does any other
                    // flash value, or none, with b false. A mismatch leaves e pending.
                    if ((flashMode != null && flashMode.intValue() == 2) == flashControl.b) {
                        ((i_2) flashControl.e).a(null);
                        flashControl.e = null;
                    }
                }
                break;
        }
        return done;
    }
}
