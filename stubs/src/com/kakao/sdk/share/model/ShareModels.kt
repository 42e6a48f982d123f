// Stand-in for the Kakao SDK (not served here): results of a share request.
package com.kakao.sdk.share.model

import android.content.Intent

/** A checked template, ready to be turned into a share intent. */
data class ValidationResult(
    val templateId: Long,
    val templateArgs: Map<String, String>? = null,
    val templateMsg: Map<String, Any?> = emptyMap(),
)

/** The intent that opens KakaoTalk with the shared message. */
data class SharingResult(
    val intent: Intent,
    val warningMsg: Map<String, String> = emptyMap(),
    val argumentMsg: Map<String, String> = emptyMap(),
)
