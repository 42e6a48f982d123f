package jalvitro.mobile.data.network.api

import jalvitro.mobile.domain.model.network.auth.Bye
import jalvitro.mobile.domain.model.network.auth.Dormant
import jalvitro.mobile.domain.model.network.auth.Exchange
import jalvitro.mobile.domain.model.network.auth.InvalidateToken
import jalvitro.mobile.domain.model.network.auth.Password
import jalvitro.mobile.domain.model.network.auth.Recommend
import jalvitro.mobile.domain.model.network.auth.RecoverId
import jalvitro.mobile.domain.model.network.auth.RefreshToken
import jalvitro.mobile.domain.model.network.auth.ResetPassword
import jalvitro.mobile.domain.model.network.auth.SignIn
import jalvitro.mobile.domain.model.network.auth.SignUp
import jalvitro.mobile.domain.model.network.auth.SnsAccount
import jalvitro.mobile.domain.model.network.auth.VerifyPassword
import jalvitro.mobile.domain.model.network.auth.VerifyToken
import jalvitro.mobile.domain.model.network.common.BaseModel
import jalvitro.mobile.domain.model.network.common.ResultRS
import jalvitro.mobile.domain.model.ui.auth.Accounts
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Path

/**
 * Paths have no leading slash, so Retrofit resolves them under the base URL's path, which must end
 * in "/". Every call returns Response, so HTTP error statuses come back as results to check with
 * isSuccessful, not as exceptions; only transport failures throw. deleteSnsAccount accepts a
 * nullable accountId, but Retrofit rejects a null path value with IllegalArgumentException before
 * any request is sent. requestWakeUpDormants parses the same response type as signIn.
 */
interface AuthService {

    @POST("invalidate-token")
    suspend fun invalidateToken(@Body model: InvalidateToken.RQ): Response<InvalidateToken.RS>

    @POST("sign-in")
    suspend fun signIn(@Body model: SignIn.RQ): Response<SignIn.RS>

    /**
     * Same request body and response type as signIn, sent to the dry-run path.
     */
    @POST("sign-in/dry-run")
    suspend fun signInDryRun(@Body model: SignIn.RQ): Response<SignIn.RS>

    /**
     * sign-up (계정 생성)
     */
    @POST("sign-up")
    suspend fun signUp(@Body model: SignUp.RQ): Response<SignUp.RS>

    /**
     * 애플용 sign-up (계정 생성)
     */
    @POST("sign-up/apple")
    suspend fun signUpApple(@Body model: SignUp.appleRQ): Response<SignUp.RS>

    /**
     * sign-up/verification/dry-run (본인인증 및 유저정보 검증) - 모의 검증 API
     */
    @POST("sign-up/verification/dry-run")
    suspend fun signUpDryRun(@Body model: SignUp.ValidateRQ): Response<BaseModel>

    /**
     * 유저 비밀번호 변경 API
     * 로그인 한 유저의 비밀번호를 변경한다.
     */
    @PUT("password")
    suspend fun password(@Body model: Password.RQ): Response<Password.RS>

    /**
     * 유저 비밀번호 검증 API
     * 로그인 한 유저의 비밀번호가 유효한지 검증한다.
     */
    @POST("verify-password")
    suspend fun verifyPassword(@Body model: VerifyPassword.RQ): Response<VerifyPassword.RS>

    /**
     * 액세스 토큰 재발급 API
     * 로그인 한 유저의 액세스 토큰을 재발급한다.
     *
     * @param model 갱신 토큰 요청 모델
     * @return 갱신된 액세스 토큰 응답 모델
     */
    @POST("token")
    suspend fun refreshToken(@Body model: RefreshToken.RQ): Response<RefreshToken.RS>

    /**
     * 유저 토큰 유효 검증 API
     * 로그인 한 유저의 토큰이 만료됬는지 검증한다.
     *
     * @param model Token
     */
    @POST("verify-token")
    suspend fun verifyToken(@Body model: VerifyToken.RQ): Response<VerifyToken.RS>

    /**
     * 유저 인증 토큰 Exchange API
     *
     * 회원 아이디와 만료시간을 가지고 있는 key 문자열을 검증하고 암호화된 문자열을 반환한다.
     */
    @POST("token/exchange")
    suspend fun tokenExchange(@Body model: Exchange.RQ): Response<Exchange.RS>

    /**
     * SNS 로그인 계정 연동 API
     */
    @POST("sns-accounts")
    suspend fun requestSnsAccount(@Body model: SnsAccount.RQ): Response<SnsAccount.RS>

    /**
     * SNS 로그인 계정 조회 API
     *
     * 1. 회원 아이디를 사용하여 SNS 계정 정보를 반환한다.
     * @return SNS 로그인 계정, SNS ID
     */
    @GET("sns-accounts")
    suspend fun getSnsAccounts(): Response<SnsAccount.RS>

    /**
     * ID 복구 API
     *
     * 1. 회원가입시 등록한 폰 번호로 이메일을 찾아온다.
     * @param model id 복구 요청 Data Model
     * @return Email Id
     */
    @POST("recover-id")
    suspend fun recoverId(@Body model: RecoverId.RQ): Response<RecoverId.RS>


    /**
     * ID 복구 검증 API
     *
     * 1. 회원가입시 등록한 폰 번호가 맞는지 본인인증 검증.
     * @param model id 복구 요청 Data Model
     */
    @POST("recover-id/dry-run")
    suspend fun recoverIdDryRun(@Body model: RecoverId.RQ): Response<RecoverId.RS>

    /**
     * 비밀번호 재설정 API
     *
     * 1. 비밀번호를 재설정한다.
     * @param model 비밀번호 재설정 요청 Data Model
     */
    @PUT("reset-password")
    suspend fun resetPassword(@Body model: ResetPassword.RQ): Response<ResetPassword.RS>

    /**
     * reset-password (비밀번호 재설정)
     */
    @PUT("reset-password/dry-run")
    suspend fun resetPasswordDryRun(@Body model: ResetPassword.RQ): Response<ResetPassword.RS>

    /**
     * SNS 로그인 계정 삭제 API
     *
     * 1. SNS 계정 정보를 삭제한다.
     * @return ResultRS
     */
    @DELETE("sns-accounts/{accountId}")
    suspend fun deleteSnsAccount(
        @Path("accountId") accountId: String?
    ): Response<ResultRS>

    /**
     * 회원 탈퇴 API
     * 1. 회원 탈퇴를 진행한다.
     * @return Bye.RS
     */
    @POST("bye")
    suspend fun bye(@Body model: Bye.RQ): Response<Bye.RS>

    /**
     * 휴면계정 조회
     * 1. 휴면 계정 상태 조회
     * @return Dormant.RS
     */
    @GET("dormants")
    suspend fun getDormants(): Response<Dormant.RS>

    /**
     * 계정 비활성화 취소
     * 1. 휴면 계정 로그인 성공 후 휴면 계정 비활성화 취소
     * @return SignIn.RS
     */
    @POST("dormants/wake-up")
    suspend fun requestWakeUpDormants(): Response<SignIn.RS>

    /**
     * 추천인 코드 적용
     * @return Recommend.RS
     */
    @POST("recommend-code")
    suspend fun requestRecommend(@Body model: Recommend.RQ): Response<Recommend.RS>

    /**
     * 사용 가능한 계정 도메인 조회 API
     * @return Accounts.RS
     */
    @GET("accounts")
    suspend fun getAccounts(): Response<Accounts.RS>
}
