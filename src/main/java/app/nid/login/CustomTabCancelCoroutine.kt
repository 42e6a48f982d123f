package app.nid.login

import com.navercorp.nid.oauth.activity.NidOAuthCustomTabActivity
import kotlinx.coroutines.delay

/**
 * 500ms 대기한 뒤 b 가 false 이면 사용자 취소("user_cancel")로 처리합니다.
 */
suspend fun NidOAuthCustomTabActivity.checkUserCancel() {
    // Waits 500 ms before checking b.
    delay(500L)

    if (!b) {

        k(null, "user_cancel", "user_cancel")
    }
}
