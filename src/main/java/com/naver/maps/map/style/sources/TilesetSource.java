/*
 * Style source wrapping a native pointer handed to Source; its URL and tileset getters and setters
 * are private native methods.
 */
package com.naver.maps.map.style.sources;

import annotations.NativeAccess;

public abstract class TilesetSource extends Source {
    @NativeAccess
    public TilesetSource(long nativePtr) {
        super(nativePtr);
    }

    private native String nativeGetUrl();

    private native void nativeSetUrl(String url);


    private native Tileset nativeGetTileset();

    private native void nativeSetTileset(Tileset tileset);

    private native Tileset nativeGetAppliedTileset();

}
