package jalvitro.mobile.ui.screen.login.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * ID/password search result.
 */
@Parcelize
data class FindResultModel(
    val channel: String = "",       //경로 타입
    val countryCode: String = "",   //국가번호
    val phoneOrEmail: String = "",  // 폰번호 or 이메일
    val verifyCode: String = "",    //인증번호
    val id: String = "",            //아이디
    val name: String = ""           //이름
) : Parcelable
