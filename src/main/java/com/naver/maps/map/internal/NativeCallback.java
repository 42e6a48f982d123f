/*
 * Callback marked for native access whose onFinished receives a completed value.
 */
package com.naver.maps.map.internal;

import annotations.NativeAccess;

@NativeAccess
public interface NativeCallback {
    void onFinished(Object value);
}
