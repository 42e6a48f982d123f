// Stand-in for the Naver login SDK (not served here): the answer of a profile call.
package com.navercorp.nid.profile.data

data class NidProfileResponse(
    val resultCode: String? = null,
    val message: String? = null,
    val profile: NidProfile? = null,
)
