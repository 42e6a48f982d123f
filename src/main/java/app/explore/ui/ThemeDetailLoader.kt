package app.explore.ui

import androidx.lifecycle.viewModelScope
import app.ui.AppViewModel
import com.google.gson.Gson
import jalvitro.mobile.R
import jalvitro.mobile.domain.model.network.theme.ThemeDetail
import kotlinx.coroutines.launch

/**
 * SavedState의 `extra_id`로 theme 상세를 조회해 `themeDetailState`에 set하고 section 구성을 launch.
 * `extra_id`가 없으면 메시지를 띄우고 종료, 응답 파싱 실패 또는 실패 응답이면 아무것도 하지 않음.
 */
suspend fun DetailViewModel.ThemeDetailLoader() {
    // A missing extra_id is treated as a login requirement: a snackbar is shown, the login event
    // is emitted, and no request is sent.
    val themeId = savedStateHandle.get<Long>("extra_id") ?: run {
        showSnackbarResource(R.string.common_msg_required_login)
        emitLoginRequired()
        return
    }
    val requestBody = ThemeDetail.RQ(themeId)
    val response = themeRepository.themeService.themeDetail(requestBody.id)
    // Non-200 bodies are parsed as the same RS type so isFailed can judge them. A parse error ends
    // the load silently.
    val parsed = try {
        if (response.code() == 200) response.body() else {
            response.errorBody()?.string()?.let { Gson().fromJson(it, ThemeDetail.RS::class.java) }
        }
    } catch (e: Exception) {
        null
    } ?: return
    if (parsed.isFailed) return

    themeDetailState.value = parsed.payload.theme
    viewModelScope.launch {
        ThemeSectionBuilder(parsed)
    }
}
