// Stand-in for the Kakao SDK (not served here): the Gson adapter factory the app registers.
// The stand-in models are plain classes Gson reads and writes by itself, so this factory adds
// no adapter of its own and lets Gson pick its default for every type.
package com.kakao.sdk.common.json

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken

class KakaoTypeAdapterFactory : TypeAdapterFactory {
    override fun <T : Any?> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T>? = null
}
