/*
 * Builds a Naver Map route scheme or a mobile search URL from a destination's coordinates and
 * title.
 */
package jalvitro.mobile.domain.model.web

import jalvitro.mobile.domain.model.enums.AppToAppType
import java.net.URLEncoder

data class AppToAppParams(
    val type: AppToAppType,
    val latitude: Double?,
    val longitude: Double?,
    val title: String?
) {
    /**
     * Null values print as the text null, and spaces in the title become %20.
     */
    fun existNaverMapScheme(): String = "nmap://route/public?dlat=$latitude&dlng=$longitude&dname=${title?.let { URLEncoder.encode(it, "UTF-8").replace("+", "%20") }}"
    fun notExistNaverMapUrl(): String = "https://m.search.naver.com/search.naver?query=빠른길찾기&nso_path=placeType^place;code^|type^place;name^$title;longitude^$longitude;latitude^$latitude;"
}
