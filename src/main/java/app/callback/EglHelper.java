/*
 * Holds state for two separate roles picked by the constructor. Built with a camera control and an
 * executor, it tracks capture-request options: display holds a CameraOptionsBuilder, surface a
 * CaptureResultListener, eglConfig a lock object, and context the pending completer. updateOptions
 * swaps that completer, and getCameraControl snapshots the options. Built with a view holder, it
 * manages EGL10 state: createContext sets up display, config and context, createSurface binds a
 * window surface to the holder's TextureView, and release tears all three down. Fields are Objects
 * cast per role, so one role's methods must not be called on an instance built for the other.
 */
package app.callback;

import C.l;

import F6.S3_2;

import android.graphics.SurfaceTexture;
import android.view.TextureView;

import java.lang.ref.WeakReference;

import javax.microedition.khronos.egl.EGL10;
import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.egl.EGLContext;
import javax.microedition.khronos.egl.EGLDisplay;
import javax.microedition.khronos.egl.EGLSurface;

import v.i_2;

public final class EglHelper {
    // In the camera-control role, useMsaa marks the control as active and useAlpha a pending options update.
    public Object context;
    public Object display;
    public Object egl;
    public Object eglConfig;
    public final Object owner;
    public Object surface;
    public boolean useAlpha;
    public boolean useMsaa;

    public EglHelper(i_2 cameraControl, G.i_2 executor) {
        this.useMsaa = false;
        this.useAlpha = false;
        this.eglConfig = new Object();
        // Mode 3 creates a bare option set without the target setup.
        this.display = new CameraOptionsBuilder(3);
        // The listener reads context back from this helper to finish updates.
        this.surface = new CaptureResultListener(this, 0);
        this.owner = cameraControl;
        this.egl = executor;
    }

    public EglHelper(O3.e_2 viewHolder, boolean useMsaa, boolean useAlpha) {
        this.display = EGL10.EGL_NO_DISPLAY;
        this.context = EGL10.EGL_NO_CONTEXT;
        this.surface = EGL10.EGL_NO_SURFACE;
        this.owner = viewHolder;
        this.useMsaa = useMsaa;
        this.useAlpha = useAlpha;
    }
    /**
     * Initialises the default display on first use. While the holder's view still exists, it
     * creates a context once and reuses it afterwards. Throws RuntimeException if the display
     * can't be obtained or initialised, or if no context exists at the end, which includes the
     * case where the view is gone.
     */
    public final void createContext() {
        EGL10 eglApi = (EGL10) EGLContext.getEGL();
        this.egl = eglApi;
        EGLDisplay currentDisplay = (EGLDisplay) this.display;
        EGLDisplay noDisplay = EGL10.EGL_NO_DISPLAY;
        if (currentDisplay == noDisplay) {
            EGLDisplay newD = eglApi.eglGetDisplay(EGL10.EGL_DEFAULT_DISPLAY);
            this.display = newD;
            if (newD == noDisplay) {
                throw new RuntimeException("eglGetDisplay failed");
            }
            int[] version = new int[2];
            if (!((EGL10) this.egl).eglInitialize(newD, version)) {
                throw new RuntimeException("eglInitialize failed");
            }
        }
        if (((WeakReference) ((O3.e_2) this.owner).b).get() != null) {
            EGLContext context = (EGLContext) this.context;
            EGLContext noContext = EGL10.EGL_NO_CONTEXT;
            if (context == noContext) {
                boolean msaa = this.useMsaa;
                boolean alpha = this.useAlpha;
                EGL10 egl = (EGL10) this.egl;
                EGLDisplay eglDisplay = (EGLDisplay) this.display;
                EGLConfig config = null;
                try {
                    // If a multisample config can't be found, the call retries once with MSAA off.
                    // Without MSAA requested, the failure propagates.
                    config = Ba.b_2.b(egl, eglDisplay, msaa, alpha);
                } catch (Ba.c_2 e) {
                    if (!msaa) {
                        throw e;
                    }
                    S3_2.b("MSAA not supported: " + e.getMessage());
                    config = Ba.b_2.b(egl, eglDisplay, false, alpha);
                }
                this.eglConfig = config;
                // EGL_CONTEXT_CLIENT_VERSION 2, terminated by EGL_NONE.
                int[] contextAttribs = {12440, 2, 12344};
                this.context = ((EGL10) this.egl).eglCreateContext((EGLDisplay) this.display, config, noContext, contextAttribs);
            }
        } else {
            // With the view gone, config and context are reset, so the check below throws.
            this.eglConfig = null;
            this.context = EGL10.EGL_NO_CONTEXT;
        }
        if (((EGLContext) this.context) == EGL10.EGL_NO_CONTEXT) {
            throw new RuntimeException("createContext");
        }
    }

    /**
     * Replaces any existing surface with one for the view's SurfaceTexture and makes it current
     * with the context. Returns true only if eglMakeCurrent succeeds. createContext must run first
     * so that egl, display, eglConfig and context are set.
     */
    public final boolean createSurface() {
        destroySurface();
        TextureView view = (TextureView) ((WeakReference) ((O3.e_2) this.owner).b).get();
        SurfaceTexture surfaceTexture = view == null ? null : view.getSurfaceTexture();
        boolean madeCurrent = false;
        if (surfaceTexture != null) {
            // Empty attribute list, terminated by EGL_NONE.
            int[] surfaceAttribs = {12344};
            try {
                this.surface = ((EGL10) this.egl).eglCreateWindowSurface((EGLDisplay) this.display, (EGLConfig) this.eglConfig, surfaceTexture, surfaceAttribs);
            } catch (UnsupportedOperationException unused) {
                this.surface = EGL10.EGL_NO_SURFACE;
                S3_2.b("createWindowSurface failed with window " + surfaceTexture);
            }
        } else {
            this.surface = EGL10.EGL_NO_SURFACE;
        }
        EGLSurface newSurface = (EGLSurface) this.surface;
        if (newSurface != null && newSurface != EGL10.EGL_NO_SURFACE) {
            if (!((EGL10) this.egl).eglMakeCurrent((EGLDisplay) this.display, newSurface, newSurface, (EGLContext) this.context)) {
                Object[] args = {Integer.valueOf(((EGL10) this.egl).eglGetError())};
                S3_2.a("eglMakeCurrent: %d", args);
            } else {
                madeCurrent = true;
            }
            return madeCurrent;
        }
        if (((EGL10) this.egl).eglGetError() == 12299) {
            S3_2.a("createWindowSurface returned EGL_BAD_NATIVE_WINDOW.");
        }
        return false;
    }

    /**
     * Destroys the surface and the context first, because both are destroyed against the display
     * that is terminated last.
     */
    public final void release() {
        destroySurface();
        destroyContext();
        EGLDisplay currentDisplay = (EGLDisplay) this.display;
        EGLDisplay noDisplay = EGL10.EGL_NO_DISPLAY;
        if (currentDisplay != noDisplay) {
            // A failed terminate is only logged. display is reset either way, so a second release
            // skips termination.
            if (!((EGL10) this.egl).eglTerminate(currentDisplay)) {
                Object[] args = {((EGLDisplay) this.display).toString()};
                S3_2.a("Could not terminate egl: Display %s", args);
            }
            this.display = noDisplay;
        }
    }

    public final void destroySurface() {
        EGLSurface currentSurface = (EGLSurface) this.surface;
        EGLSurface noSurface = EGL10.EGL_NO_SURFACE;
        if (currentSurface != noSurface) {
            // A failed destroy is only logged. surface is still reset, so createSurface and
            // release don't destroy it again.
            if (!((EGL10) this.egl).eglDestroySurface((EGLDisplay) this.display, currentSurface)) {
                Object[] args = {((EGLDisplay) this.display).toString(), ((EGLSurface) this.surface).toString()};
                S3_2.a("Could not destroy egl surface: Display %s, Surface %s", args);
            }
            this.surface = noSurface;
        }
    }

    /**
     * Under the eglConfig lock, tags the options with the pending completer's hash code, the value
     * CaptureResultListener matches on, and returns a snapshot. With no pending completer, the tag
     * is not set here.
     */
    public final u.a_2 getCameraControl() {
        u.a_2 options;
        synchronized (this.eglConfig) {
            g1.i_2 completer = (g1.i_2) this.context;
            if (completer != null) {
                ((CameraOptionsBuilder) this.display).config.m(u.a_2.j, Integer.valueOf(completer.hashCode()));
            }
            options = ((CameraOptionsBuilder) this.display).getCameraControl();
        }
        return options;
    }

    public final void destroyContext() {
        EGLContext currentContext = (EGLContext) this.context;
        EGLContext noContext = EGL10.EGL_NO_CONTEXT;
        if (currentContext != noContext) {
            // As with the surface, a failure is logged and context is reset regardless.
            if (!((EGL10) this.egl).eglDestroyContext((EGLDisplay) this.display, currentContext)) {
                Object[] args = {((EGLDisplay) this.display).toString(), ((EGLContext) this.context).toString()};
                S3_2.a("Could not destroy egl context: Display %s, Context %s", args);
            }
            this.context = noContext;
        }
    }
    /**
     * Makes the new completer the pending one. If the control is active, the update goes straight
     * to the camera control's executor and the pending flag is cleared. Otherwise
     * CameraStateUpdateTask sends it when the control becomes active. The completer it replaces is
     * failed with an update message.
     */
    public final void updateOptions(g1.i_2 completer) {
        this.useAlpha = true;
        g1.i_2 previous = (g1.i_2) this.context;
        if (previous == null) {
            previous = null;
        }
        this.context = completer;
        if (this.useMsaa) {
            i_2 cameraControl = (i_2) this.owner;
            cameraControl.getClass();
            cameraControl.b.execute(new v.e_2(cameraControl, 0));
            this.useAlpha = false;
        }
        if (previous != null) {
            previous.b(new l("Camera2CameraControl was updated with new options.", 0, false));
        }
    }
}
