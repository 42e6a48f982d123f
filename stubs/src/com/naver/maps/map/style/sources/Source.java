// Stand-in for the Naver Maps SDK (not served here): a map style source, which in the SDK wraps a
// native object. No native library is loaded here: the source only keeps the pointer it was made with.
package com.naver.maps.map.style.sources;

public abstract class Source {
    private final long nativePtr;

    protected Source(long nativePtr) {
        this.nativePtr = nativePtr;
    }

    /** The native object this source wraps (0 when none). */
    public long getNativePtr() {
        return nativePtr;
    }
}
