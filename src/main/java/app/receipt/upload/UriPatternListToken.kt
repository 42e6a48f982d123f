/*
 * Type token so Gson can deserialize a generic List<LoadUriPattern>.
 */
package app.receipt.upload

import com.google.gson.reflect.TypeToken
import jalvitro.mobile.domain.model.web.LoadUriPattern

class UriPatternListToken : TypeToken<List<LoadUriPattern>>() {
}
