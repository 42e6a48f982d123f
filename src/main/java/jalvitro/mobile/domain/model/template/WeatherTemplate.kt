package jalvitro.mobile.domain.model.template

import jalvitro.mobile.domain.model.network.etc.AirPollutionStatusType
import jalvitro.mobile.domain.model.network.etc.HumidityStatusType
import jalvitro.mobile.domain.model.network.etc.UvIndexStatusType

/**
 * Raw readings sit beside their status categories and are stored independently, so changing one
 * field never updates its status. updatedAt is display text, not a parseable time.
 */
data class WeatherTemplate(
    val weatherStatus: TextIconTemplate, //날씨 문구 및 아이콘
    val uvIndexStatus: UvIndexStatusType, //자외선 지수 개념에 대한 상태
    val coarseParticulateMatterStatus: AirPollutionStatusType, //미세먼지 개념에 대한 상태
    val fineParticulateMatterStatus: AirPollutionStatusType, //초미세먼지 개념에 대한 상태
    val temperature: Float, //기온
    val uvIndex: Float, //자외선지수
    val windSpeed: Float, //풍속
    val windDegree: Int, //풍향
    val pm10: Float, //미세먼지
    val pm2_5: Float, //초미세먼지
    val humidity: Int, //상대습도
    val humidityStatus: HumidityStatusType, //상대습도에 대한 상태
    val latitude: Double, //현재 위도
    val longitude: Double, //현재 경도
    val briefIntroductions: List<String>, //추천 날씨
    val updatedAt: String //"오후 3:42 기준"
)
