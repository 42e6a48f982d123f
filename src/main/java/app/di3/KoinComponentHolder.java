package app.di3;

import app.koin.KoinContainer;

/**
 * Implemented by types that hand out their KoinContainer through getKoin.
 */
public interface KoinComponentHolder {
    KoinContainer getKoin();
}
