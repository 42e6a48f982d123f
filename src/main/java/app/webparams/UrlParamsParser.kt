/*
 * Turns the query string of a URL into typed parameter objects. Each parser follows the same path:
 * queryParamsMap builds an ordered name-to-value map, the shared Gson instance writes that map as
 * a JSON object of string values, and Gson reads it back into the target class. A query name
 * therefore reaches only a field whose JSON name matches it, and other names are dropped.
 * Identification parsing uppercases the values first, deeplink parsing keeps unmatched names in
 * extraParams, and web photo parsing falls back to default values when anything throws.
 */
package app.webparams

import android.net.Uri
import android.webkit.MimeTypeMap
import app.logging.Logger2 as AppLog
import com.google.gson.Gson
import jalvitro.mobile.domain.model.enums.WebPhotoType
import jalvitro.mobile.domain.model.web.AppToAppParams
import jalvitro.mobile.domain.model.web.AppbarParams
import jalvitro.mobile.domain.model.web.CashParams
import jalvitro.mobile.domain.model.web.DeeplinkParams
import jalvitro.mobile.domain.model.web.IdentificationParams
import jalvitro.mobile.domain.model.web.InviteParams
import jalvitro.mobile.domain.model.web.LoadUrlParams
import jalvitro.mobile.domain.model.web.PaymentResultParams
import jalvitro.mobile.domain.model.web.PickerParams
import jalvitro.mobile.domain.model.web.ReportParams
import jalvitro.mobile.domain.model.web.ReviewParams
import jalvitro.mobile.domain.model.web.ShareParams
import jalvitro.mobile.domain.model.web.WebNavigationParams
import jalvitro.mobile.domain.model.web.WebPhotoParams
import jalvitro.mobile.domain.model.web.ZendeskParams

abstract class UrlParamsParser {

    companion object {
        private val gson = Gson()

        /**
         * Names keep the order in which Uri reports them. For a repeated name, getQueryParameter
         * gives only the first decoded value, so ?a=1&a=2&b=x yields {a=1, b=x}. A URL with no
         * query yields an empty map, which serializes to {}.
         */
        private fun queryParamsMap(url: String): LinkedHashMap<String, String> {
            val uri = Uri.parse(url)
            val queryParams = uri.queryParameterNames

            return queryParams.associateWithTo(LinkedHashMap()) {
                uri.getQueryParameter(it)!!
            }
        }

        fun parseZendeskParams(url: String): ZendeskParams {
            val queryParamsMap = queryParamsMap(url)
            // Every value enters the JSON as a string, so Gson has to convert it to each field's
            // declared type when deserializing.
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, ZendeskParams::class.java)
                .apply {
                    AppLog.f()
                }
            return payload
        }

        fun parsePickerParams(url: String): PickerParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            return gson.fromJson(type, PickerParams::class.java)
        }

        fun parsePaymentResultParams(url: String): PaymentResultParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, PaymentResultParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseInviteParams(url: String): InviteParams? {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            return gson.fromJson(type, InviteParams::class.java)
        }

        fun parseLoadUrlParams(url: String): LoadUrlParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, LoadUrlParams::class.java)
                .apply {
                    AppLog.f()
                }
            return payload
        }

        fun parseShareParams(url: String): ShareParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, ShareParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseIdentificationParams(url: String): IdentificationParams {
            val queryParamsMap = queryParamsMap(url)
                .map {
                    // Only the values are uppercased, using Kotlin's locale-independent
                    // uppercase(), so kind=passport becomes kind=PASSPORT before Gson reads it.
                    it.key to it.value.uppercase()
                }
                .toMap()
            val type = gson.toJson(queryParamsMap)

            return gson.fromJson(type, IdentificationParams::class.java)
        }

        fun parseAppbarParams(url: String): AppbarParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, AppbarParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseAppToAppParams(url: String): AppToAppParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            return gson.fromJson(type, AppToAppParams::class.java)
        }

        fun parseReviewParams(url: String): ReviewParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, ReviewParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseWebNavigationParams(url: String): WebNavigationParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, WebNavigationParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseReportParams(url: String): ReportParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, ReportParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseCashParams(url: String): CashParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            val payload = gson.fromJson(type, CashParams::class.java)
                .apply {
                }
            return payload
        }

        fun parseDeeplinkParams(url: String): DeeplinkParams {
            val queryParamsMap = queryParamsMap(url)
            val type = gson.toJson(queryParamsMap)

            // The returned object is the one Gson built, with extraParams attached inside also().
            return gson.fromJson(type, DeeplinkParams::class.java)
                .also { params ->
                    // query parameters that are not fields of DeeplinkParams go into extraParams
                    val extraParams = HashMap<String, String>()
                    // Names listed by params.toKeyArray() count as known. For example, with screen
                    // known, ?screen=home&promo=x leaves extraParams as {promo=x}. The map is
                    // rebuilt on each call and, being a HashMap, does not keep query order.
                    val paramsToKeyArray = params.toKeyArray()
                    queryParamsMap.forEach {
                        if (it.key !in paramsToKeyArray) extraParams.put(it.key, it.value)
                    }
                    params.extraParams = extraParams
                    AppLog.d()
                }
        }

        fun parseWebPhotoParams(url: String): WebPhotoParams {
            // Any exception thrown by URI parsing, logging or Gson conversion ends in a
            // WebPhotoParams of type VIEW with null as its second argument. A value that cannot be
            // converted to its field type is one such case.
            return try {
                val urlsFromDrawable = Uri.parse(url).getQueryParameters("urls")
                AppLog.f()
                val queryParamsMap = queryParamsMap(url)
                val type = gson.toJson(queryParamsMap)

                gson.fromJson(type, WebPhotoParams::class.java)
                    .apply {
                    }
            } catch (e: Exception) {
                // set default params on error
                WebPhotoParams(WebPhotoType.VIEW, null)
            }

        }

        /**
         * MimeTypeMap returns the extension without its dot, for example jpg for a/photo.jpg?x=1,
         * and an empty string when it finds none.
         */
        fun getFileExtension(url: String): String {
            return MimeTypeMap.getFileExtensionFromUrl(url)
        }
    }
}
