package jalvitro.mobile.ui.screen.my

/**
 * Where a screen's server request stands: not started or nothing to show ([Empty]), running
 * ([Loading]), failed ([Error]) or done with its [Success.data].
 */
sealed class ApiResult {
    data object Empty : ApiResult()
    data object Loading : ApiResult()
    data object Error : ApiResult()
    data class Success(val data: Any?) : ApiResult()
}
