package app.devtools

import jalvitro.mobile.domain.constants.TestUrls

/**
 * Entries of the developer deep-link sheet (DevBottomSheetModel builds one cell per entry, in
 * declaration order): [title] names the test link and [description] is the link itself, taken from
 * [TestUrls], the app's developer test links.
 */
enum class AppBarDragCallback(val title: String, val description: String) {
    CUSTOM_SCHEME("testCustomScheme", TestUrls.testCustomScheme),
    CUSTOM_SCHEME_2("testCustomScheme2", TestUrls.testCustomScheme2),
    CUSTOM_TRANSPARENT("testCustomTransparent", TestUrls.testCustomTransparent),
    REPORT_QUESTIONS("testReportQuestions", TestUrls.testReportQuestions),
    REPORT_TV_REPLY("testReportTvReply", TestUrls.testReportTvReply),
    REVIEW("testReview", TestUrls.testReview),
    CART("testCart", TestUrls.testCart),
    UPDATE_INFO("testUpdateInfo", TestUrls.testUpdateInfo),
    WEB_NAVIGATION_BAR_CLOSE("testWebNavigationBarClose", TestUrls.testWebNavigationBarClose),
    WEB_NAVIGATION_BAR_FLUSH("testWebNavigationBarFlush", TestUrls.testWebNavigationBarFlush),
    WEB_NAVIGATION_BAR_BACK("testWebNavigationBarBack", TestUrls.testWebNavigationBarBack),
    SHARE_HOSPITAL_URL("testShareHospitalUrl", TestUrls.testShareHospitalUrl),
    SHARE_NAVER_URL("testShareNaverUrl", TestUrls.testShareNaverUrl),
    APPBAR_SCHEME("testAppbarScheme", TestUrls.testAppbarScheme),
    PHOTO_VIEW_SCHEME("testPhotoViewScheme", TestUrls.testPhotoViewScheme),
    PICKER("testPicker", TestUrls.testPicker),
    FRAY_INTRO("testFrayIntro", TestUrls.testFrayIntro),
    HOME_COUNTRY_CODE("testHomeCountryCode", TestUrls.testHomeCountryCode),
    MOBILE_RESERVATION("testMobileReservation", TestUrls.testMobileReservation),
    FILE_UPLOAD("testFileUpload", TestUrls.testFileUpload),
}
