package app.auth.refresh

import okhttp3.internal.http.RealInterceptorChain

// 토큰 갱신 처리를 코루틴 안에서 실행합니다.
suspend fun NetworkInterceptor.proceedWithRefresh(chain: RealInterceptorChain) =
    refreshToken(chain)
