// Stand-in for the Iamport (PortOne) identity-certification SDK (not served here): the request of
// one certification (merchant code, PG, order id, ...) and its form as an intent extra.
package com.iamport.sdk

import android.os.Bundle

class IamportParam {
    /** The merchant's Iamport user code ("imp..."). */
    var userCode: String = ""
    /** The certification PG (provider) code. */
    var pg: String? = null
    /** The merchant's id of this certification. */
    var merchantUid: String? = null
    /** The provider's request id. */
    var nid: String? = null
    /** Custom data handed to the NICE provider. */
    var niceCustomData: String? = null

    /** This request as the "data" extra of IamportCertActivity's intent. */
    fun getIntentData(): Bundle = Bundle().apply {
        putString("user_code", userCode)
        putString("pg", pg)
        putString("merchant_uid", merchantUid)
        putString("nid", nid)
        putString("nice_custom_data", niceCustomData)
    }

    companion object {
        /** Reads a request back from [getIntentData]'s bundle; null for none. */
        @JvmStatic
        fun fromIntentData(bundle: Bundle?): IamportParam? = bundle?.let {
            IamportParam().apply {
                userCode = it.getString("user_code") ?: ""
                pg = it.getString("pg")
                merchantUid = it.getString("merchant_uid")
                nid = it.getString("nid")
                niceCustomData = it.getString("nice_custom_data")
            }
        }
    }
}
