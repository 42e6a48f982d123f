/*
 * Subclassing TypeToken keeps Map<String, Any?> visible to Gson at runtime.
 */
package analytics

import com.google.gson.reflect.TypeToken

class BundleMapTypeToken : TypeToken<Map<String, Any?>>()
