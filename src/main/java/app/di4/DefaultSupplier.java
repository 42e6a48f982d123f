/*
 * Each get() call returns ViewModelModule.provideUbFactory(); ServiceHolder wraps it through
 * yb.a_2.b.
 */
package app.di4;

import app.explore.ViewModelModule;

public final class DefaultSupplier implements yb.e_2 {
    @Override
    public final Object get() {
        return ViewModelModule.provideUbFactory();
    }
}
