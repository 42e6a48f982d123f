/*
 * Supplies a new ObjectHolder, constructed with 0, every time call runs.
 */
package app.injection.util;

import java.util.concurrent.Callable;

import app.holder.ObjectHolder;

public final class ObjectFactoryCallable
implements Callable {
    @Override
    public final Object call() {
        return new ObjectHolder(0);
    }
}
