/*
 * Applies an enabled flag to a target chosen by mode. Mode 0 treats the target as an EglHelper in
 * its camera-control role: turning on sends any pending options update to the camera control's
 * executor, and turning off fails the pending completer. Other modes store the flag in w on a p_2
 * and call G(false) when it becomes true while z_3 is 2.
 */
package app.callback;

import C.l;

import v.i_2;
import v.p_2;

public final class CameraStateUpdateTask implements Runnable {
    public final boolean enabled;
    public final Object target;
    public final int mode;

    public CameraStateUpdateTask(boolean enabled, int mode, Object target) {
        this.mode = mode;
        this.target = target;
        this.enabled = enabled;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                EglHelper helper = (EglHelper) this.target;
                boolean active = helper.useMsaa;
                boolean enabled = this.enabled;
                // When the flag already matches, nothing happens.
                if (active != enabled) {
                    helper.useMsaa = enabled;
                    if (enabled) {
                        if (helper.useAlpha) {
                            i_2 cameraControl = (i_2) helper.owner;
                            cameraControl.getClass();
                            cameraControl.b.execute(new v.e_2(cameraControl, 0));
                            helper.useAlpha = false;
                        }
                    } else {
                        g1.i_2 completer = (g1.i_2) helper.context;
                        if (completer != null) {
                            completer.b(new l("The camera control has became inactive.", 0, false));
                            helper.context = null;
                        }
                    }
                    break;
                }
                break;
            default:
                p_2 camera = (p_2) this.target;
                // The assignment to w always runs; G(false) follows only when the flag is true and
                // z_3 is 2.
                if ((camera.w = this.enabled) && camera.z_3 == 2) {
                    camera.G(false);
                }
                break;
        }
    }
}
