// Stand-in for the Iamport (PortOne) identity-certification SDK (not served here): the activity
// that runs a certification with the parameters passed in the "data" extra. No certification
// service is served here, so nobody is certified: it ends at once with RESULT_CANCELED and the
// result extras "imp_success" = false and "error_msg" (the merchant uid is passed back).
package com.iamport.sdk

import android.app.Activity
import android.content.Intent
import android.os.Bundle

class IamportCertActivity : Activity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val data = IamportParam.fromIntentData(intent?.getBundleExtra("data"))
        setResult(RESULT_CANCELED, Intent()
            .putExtra("imp_success", false)
            .putExtra("merchant_uid", data?.merchantUid)
            .putExtra("error_msg", "Identity certification is not available"))
        finish()
    }
}
