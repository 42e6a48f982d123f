/*
 * Anonymous TypeToken subclass lets Gson read JSON into Map<String, Any?>.
 */
package analytics

import com.google.gson.reflect.TypeToken

class MapTypeToken : TypeToken<Map<String, Any?>>()
