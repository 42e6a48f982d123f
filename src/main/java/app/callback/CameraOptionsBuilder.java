/*
 * Collects camera options in a T_2 set and wraps them, through W_2.f, into the products b() and
 * getCameraControl build. When construction runs the target setup, it fixes the target class and
 * gives a unique target name unless one was preset. A preset class that differs from the expected
 * one is rejected. mode picks both the expected class and the product type. create registers a
 * ConfigOptionCallback on a source, and e adds capture-request options to the set.
 */
package app.callback;

import C.e0_2;
import C.y_2;

import E.B_2;
import E.L_2;
import E.S_2;
import E.T_2;
import E.W_2;
import E.Y_2;
import E.q0_2;
import E.r0_2;

import I.j_2;

import android.hardware.camera2.CaptureRequest;

import java.util.UUID;

public final class CameraOptionsBuilder implements y_2, q0_2 {
    public final T_2 config;
    public int mode;

    public CameraOptionsBuilder(int mode) {
        // Mode 1 runs the full target setup on a fresh option set; other modes only create the option set.
        this(T_2.j(), mode, mode == 1);
    }

    public CameraOptionsBuilder(T_2 config, int mode) {
        this(config, mode, true);
    }

    /**
     * Mode 2 expects target class O.a_2. Every other mode expects e0_2 and also sets L_2.U to 2. A
     * differing preset class throws IllegalArgumentException, and a missing one is filled in.
     */
    private CameraOptionsBuilder(T_2 config, int mode, boolean configureTarget) {
        this.mode = mode;
        this.config = config;
        if (!configureTarget) {
            return;
        }
        switch (mode) {
            case 2: {
                Object targetName = null;
                Object targetClass = null;
                try {
                    // An IllegalArgumentException from g is ignored, leaving null, which counts as
                    // unset.
                    targetClass = config.g(j_2.t0);
                } catch (IllegalArgumentException unused) {
                }
                Class cls = (Class) targetClass;
                if (cls != null && !cls.equals(O.a_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                config.m(j_2.t0, O.a_2.class);
                try {
                    targetName = config.g(j_2.s0);
                } catch (IllegalArgumentException unused) {
                }
                if (targetName == null) {
                    // A generated name is the class's canonical name, a hyphen, then a random
                    // UUID, so each builder without a preset name gets a distinct one.
                    config.m(j_2.s0, O.a_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                break;
            }
            default: {
                Object targetName = null;
                Object targetClass = null;
                try {
                    targetClass = config.g(j_2.t0);
                } catch (IllegalArgumentException unused) {
                }
                Class cls = (Class) targetClass;
                if (cls != null && !cls.equals(e0_2.class)) {
                    throw new IllegalArgumentException("Invalid target class configuration for " + this + ": " + cls);
                }
                config.m(j_2.t0, e0_2.class);
                try {
                    targetName = config.g(j_2.s0);
                } catch (IllegalArgumentException unused) {
                }
                if (targetName == null) {
                    config.m(j_2.s0, e0_2.class.getCanonicalName() + "-" + UUID.randomUUID());
                }
                config.m(L_2.U, 2);
                break;
            }
        }
    }

    public static CameraOptionsBuilder create(B_2 source) {
        // Mode 0 skips the target setup. The callback holds both the builder and the source, and
        // the source receives it through b().
        CameraOptionsBuilder builder = new CameraOptionsBuilder(0);
        source.b(new ConfigOptionCallback(0, builder, source));
        return builder;
    }

    @Override // C.y_2
    public final S_2 a() {
        // Returns the config only for modes 1 and 2; any other mode throws.
        switch (mode) {
            case 0:
                throw null;
            case 1:
                return this.config;
            case 2:
                return this.config;
            default:
                throw null;
        }
    }

    @Override // E.q0_2
    public r0_2 b() {

        // Mode 1 wraps the option snapshot in Y_2; every other mode wraps it in O.b_2.
        switch (mode) {
            case 1:
                return new Y_2(W_2.f(this.config));
            default:
                return new O.b_2(W_2.f(this.config));
        }
    }

    public final void e(CaptureRequest.Key key, Object obj) {
        // Maps the camera2 key to a config option through u.a_2.P before storing the value.
        E.c_2 option = u.a_2.P(key);
        this.config.m(option, obj);
    }

    public final u.a_2 getCameraControl() {
        // EglHelper.getCameraControl calls this under its lock after tagging the options.
        return new u.a_2(W_2.f(this.config), 3);
    }
}
