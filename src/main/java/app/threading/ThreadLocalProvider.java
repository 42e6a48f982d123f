/*
 * Supplies per-thread initial values for a ThreadLocal, chosen by kind. The values are
 * looper-bound executors, AES Cipher instances, a HiltEntryPoint-based context, graphics scratch
 * objects, a Random or an e0_2. Each thread builds its value on its first get(), so no thread
 * receives another thread's value.
 */
package app.threading;

import app.core.BackgroundExecutors;

import app.ui.host.HiltEntryPoint;

import app.crypto.CipherFactory;

import dialoghost.DialogHostResolver;

import android.graphics.Path;
import android.graphics.PathMeasure;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;

import com.google.android.gms.internal.mlkit_vision_mediapipe.e0_2;

import java.security.GeneralSecurityException;
import java.util.Random;

import javax.crypto.Cipher;

public final class ThreadLocalProvider extends ThreadLocal {
    public final int kind;

    public ThreadLocalProvider(int i) {
        this.kind = i;
    }

    @Override
    public final Object initialValue() {
        // Kinds 1, 3, 4 and 5 each fetch a cipher by transformation name from CipherFactory's
        // provider; a Cipher keeps state between calls, so each thread holds its own.
        switch (this.kind) {
            case 0:
                if (Looper.myLooper() == Looper.getMainLooper()) {
                    // The main thread reuses the shared main-thread executor, another looper
                    // thread gets a HandlerExecutor posting to its own looper, and a thread
                    // without a looper gets null.
                    return BackgroundExecutors.mainThreadExecutor();
                }
                if (Looper.myLooper() != null) {
                    return new HandlerExecutor(new Handler(Looper.myLooper()));
                }
                return null;
            case 1:
                try {
                    return (Cipher) CipherFactory.instance.provider.getInstance("AES/GCM-SIV/NoPadding");
                } catch (GeneralSecurityException e) {
                    // A GeneralSecurityException becomes an unchecked IllegalStateException,
                    // thrown from the first get() on a thread that cannot obtain the cipher.
                    throw new IllegalStateException(e);
                }
            case 2:
                Object shared = HiltEntryPoint.shared;
                Choreographer instance = Choreographer.getInstance();
                Looper myLooper = Looper.myLooper();
                // Kind 2 needs a looper because its handler is built on this thread's looper; a
                // thread without one fails on get() instead of receiving null as with kind 0.
                if (myLooper != null) {
                    HiltEntryPoint hiltEntryPoint = new HiltEntryPoint(instance, DialogHostResolver.createHandler(myLooper));
                    // The entry point pairs this thread's Choreographer and handler, and the
                    // returned value is that entry point combined with its contextElement through
                    // plus.
                    return hiltEntryPoint.plus(hiltEntryPoint.contextElement);
                }
                throw new IllegalStateException("no Looper on this thread");
            case 3:
                try {
                    return (Cipher) CipherFactory.instance.provider.getInstance("AES/CTR/NoPadding");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 4:
                try {
                    return (Cipher) CipherFactory.instance.provider.getInstance("AES/ECB/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 5:
                try {
                    return (Cipher) CipherFactory.instance.provider.getInstance("AES/CTR/NOPADDING");
                } catch (GeneralSecurityException e) {
                    throw new IllegalStateException(e);
                }
            case 6:
                // Kinds 6 to 10 give each thread its own mutable scratch object: a PathMeasure, a
                // Path, a four-float array or a Random.
                return new PathMeasure();
            case 7:
                return new Path();
            case 8:
                return new Path();
            case 9:
                return new float[4];
            case 10:
                return new Random();
            default:
                e0_2 holder = new e0_2();
                // Any unlisted kind yields a new e0_2 with field a set to 0.
                holder.a = 0;
                return holder;
        }
    }
}
