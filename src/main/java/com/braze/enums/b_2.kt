/*
 * Zero-argument lambda that builds, only when invoked, a message that a Short News card lacks an
 * image url, embedding its JSON.
 */
package com.braze.enums

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda
import org.json.JSONObject as DataModel

class b_2(
    val dataModel: DataModel
) : Lambda<Any>(0), Function0<Any> {
    override fun invoke(): Any = "Short News card doesn't contain image url, parsing type as Text Announcement. JSON: $dataModel"
}
