// Stand-in for the Naver login SDK (not served here): the profile of a Naver user.
package com.navercorp.nid.profile.data

data class NidProfile(
    val id: String? = null,
    val nickname: String? = null,
    val name: String? = null,
    val email: String? = null,
    /** "M", "F" or "U". */
    val gender: String? = null,
    val age: String? = null,
    /** As "MM-DD". */
    val birthday: String? = null,
    val profileImage: String? = null,
    val birthYear: String? = null,
    val mobile: String? = null,
)
