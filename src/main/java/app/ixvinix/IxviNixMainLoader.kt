/*
 * Builds the main screen model from four sources: weather and the reverse-geocoded address always,
 * and the latest analysis report and skin logs only for a logged-in session. Every request is
 * launched with async inside one coroutineScope before any await, so they run at the same time,
 * and an exception thrown by one cancels the others. The awaited results are unwrapped into an
 * IxviNixMainUiModel. Cancellation is rethrown, and any other exception is logged and returned as
 * a failed Result holding an AuthError2.
 */
package app.ixvinix

import analysis.error.AuthError2
import jalvitro.mobile.domain.model.enums.SortType
import jalvitro.mobile.domain.model.network.etc.Weather
import jalvitro.mobile.domain.model.network.navermap.NaverReverseGeocode
import jalvitro.mobile.domain.model.ui.fray.IxviNixMainUiModel
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import timber.log.Timber as Logger
import app.remoteconfig.UserSession
import app.coroutine2.AnalysisReportsLoader
import app.usecase.ReverseGeocoder
import app.usecase.WeatherUseCase

class IxviNixMainLoader(
    private val preferenceManager: UserSession,
    private val getWeatherUseCase: WeatherUseCase,
    private val naverMapReverseGeocodeUseCase: ReverseGeocoder,
    private val getReportsUseCase: AnalysisReportsLoader,
    private val getSkinLogsUseCase: GetSkinLogsUseCase,
) {
    suspend fun loadIxviNixMain(latitude: Double, longitude: Double): Result<IxviNixMainUiModel> =
        try {
                Result.success(
                    coroutineScope {
                        // Login is read once, so the report and skin log requests both follow the
                        // same decision.
                        val isLoggedIn = preferenceManager.isLoggedIn()
                        // 날씨, 주소, 리포트, 스킨로그를 비동기로 동시에 요청
                        val weatherDeferred = async { getWeatherUseCase.getWeather(
                            lat = latitude,
                            lng = longitude,
                        ) }
                        val geocodeDeferred = async { naverMapReverseGeocodeUseCase.execute(NaverReverseGeocode.RQ(
                            latitude.toString(),
                            longitude.toString()
                        )) }
                        // A null Deferred stands for a request that was never sent; the later
                        // ?.await() then leaves that result null.
                        val reportsDeferred = if (isLoggedIn) {
                            async { getReportsUseCase.fetchReports(sortType = SortType.LATEST, page = 1) }
                        }
                        else {
                            null
                        }
                        val skinLogsDeferred = if (isLoggedIn) {
                            async { getSkinLogsUseCase.getSkinLogs(
                                searchTag = null,
                                sort = SortType.LATEST,
                                category = null
                            ) }
                        }
                        else {
                            null
                        }

                        // Awaiting in sequence adds no delay, because all requests are already
                        // running, so the wait is roughly that of the slowest one.
                        val weatherResult = weatherDeferred.await()
                        val geocodeResult = geocodeDeferred.await()
                        val reportsResult = reportsDeferred?.await()
                        val skinLogsResult = skinLogsDeferred?.await()

                        // A failed weather result gives null here, and the cast to a non-null type
                        // then throws, so the whole load ends in the catch below; address, report
                        // and logs are simply null when they fail.
                        val weatherRs = weatherResult.getOrNull() as Weather.RS.Payload
                        val reverseGeoCodeRSResult = geocodeResult.getOrNull()
                        val reportPage = reportsResult?.getOrNull()

                        // With page 1 sorted LATEST, the first item is the newest report, and it
                        // is null when the page is empty or the user is logged out.
                        val latestAnalysisResult = reportPage?.items?.firstOrNull()

                        // take(5) caps the history, so 8 logs give the first 5 and 3 logs give all
                        // 3.
                        val firstFiveSkinLogs = skinLogsResult?.getOrNull()?.first?.take(5)

                        // Location comes from the first geocode entry, and only when the payload
                        // is a List; otherwise it is null.
                        IxviNixMainUiModel(
                            location =
                                (reverseGeoCodeRSResult as? List<*>)
                                    ?.firstOrNull().let { it as NaverReverseGeocode.RSNaverReverseGeoCode.Result? }?.displayAddress,
                            weatherRs.weather,
                            latestAnalysisResult,
                            frayHistory = firstFiveSkinLogs
                        )
                    },
                )
        } catch (e: CancellationException) {
            // Rethrowing keeps coroutine cancellation working instead of reporting it as a failed
            // load.
            throw e
        } catch (e: Exception) {
            Logger.e(e)
            // The details of an AuthError2 are kept, and any other exception contributes its
            // message.
            Result.failure(AuthError2(null as String?, (e as? AuthError2)?.details ?: e.message))
        }
}
