/*
 * Captures List<String> as a runtime type so Gson can parse a JSON array of strings.
 */
package app.icons

import com.google.gson.reflect.TypeToken

internal class IconListTypeToken : TypeToken<List<String>>()
