/*
 * Makes Gson skip every field annotated with JsonExclude, in each direction it is registered for,
 * while never excluding a whole class.
 */
package app.json

import app.annotation.JsonExclude
import com.google.gson.ExclusionStrategy
import com.google.gson.FieldAttributes

class AnnotationExclusionStrategy : ExclusionStrategy {
    override fun shouldSkipField(f: FieldAttributes?): Boolean {
        return f!!.getAnnotation(JsonExclude::class.java) != null
    }

    override fun shouldSkipClass(clazz: Class<*>?): Boolean {
        return false
    }
}
