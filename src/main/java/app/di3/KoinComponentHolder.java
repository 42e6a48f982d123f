/*
 * Exposes a Koin container so implementers can resolve dependencies from it.
 */
package app.di3;

import org.koin.core.Koin;

public interface KoinComponentHolder {
    Koin getKoin();
}
