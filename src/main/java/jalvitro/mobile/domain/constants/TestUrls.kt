/*
 * Sample app deep links and one web address for trying the custom-scheme handlers by hand. Each
 * deep link names an action as its host and passes options as query parameters. Nested URLs are
 * percent-encoded so their own ?, & and = characters stay inside one parameter value.
 */
package jalvitro.mobile.domain.constants

object TestUrls {
    /**
     * Base case for the Loadurl action: transparent color, history kept, same page.
     */
    val testCustomScheme = "yeoshin://Loadurl?url=https%3A%2F%2Fwww.devsite.example%2Fhospitals%2F4497&title=병원상세:4497&screenName=HOSPITAL_MAIN&imageTitle=https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fhospital%2F1318659477.png&color=TRANSPARENT&backIcon=CLOSE&clearHistory=FALSE&newPage=FALSE&actionButtons=SHARE,CART&shareUrl=https%3A%2F%2Fyoutu.be%2F6KewyCda1wc"
    /**
     * Differs from the first sample only by color ACCENT and clearHistory TRUE.
     */
    val testCustomScheme2 = "yeoshin://Loadurl?url=https%3A%2F%2Fwww.devsite.example%2Fhospitals%2F4497&title=병원상세:4497&screenName=HOSPITAL_MAIN&imageTitle=https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fhospital%2F1318659477.png&color=ACCENT&backIcon=CLOSE&clearHistory=TRUE&newPage=FALSE&actionButtons=SHARE,CART&shareUrl=https%3A%2F%2Fyoutu.be%2F6KewyCda1wc"
    /**
     * Points at a ticket page and sets newPage TRUE while staying transparent.
     */
    val testCustomTransparent = "yeoshin://Loadurl?url=https%3A%2F%2Fwww.devsite.example%2Ftickets%2F1198593&title=티켓상세:1198593&screenName=HOSPITAL_MAIN&imageTitle=https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fhospital%2F1318659477.png&color=TRANSPARENT&backIcon=CLOSE&clearHistory=FALSE&newPage=TRUE&actionButtons=SHARE,CART&shareUrl=https%3A%2F%2Fyoutu.be%2F6KewyCda1wc"

    /**
     * Report pair: QUESTION here and REPLIES below, each with an id and a parentId.
     */
    val testReportQuestions = "yeoshin://Report?type=QUESTION&id=1434952&parentId=12285"

    val testReportTvReply = "yeoshin://Report?type=REPLIES&id=101688&parentId=25"

    val testReview = "yeoshin://Review?id=599867"

    val testCart = "yeoshin://Cart?clearHistory=FALSE&newPage=TRUE"

    /**
     * UpdateInfo sample of type ADDCART with count 1 and total 30.
     */
    val testUpdateInfo = "yeoshin://UpdateInfo?type=ADDCART&count=1&total=30"

    /**
     * The three NavigationBar samples differ only in the action value.
     */
    val testWebNavigationBarClose = "yeoshin://NavigationBar?action=CLOSE"
    val testWebNavigationBarFlush = "yeoshin://NavigationBar?action=FLUSH"
    val testWebNavigationBarBack = "yeoshin://NavigationBar?action=BACK"

    val testShareHospitalUrl = "yeoshin://Share?type=SHARE&url=https%3A%2F%2Fwww.devsite.example%2Fhospitals%2F4497"

    val testShareNaverUrl = "yeoshin://Share?type=SHARE&url=https%3A%2F%2Fwww.naver.com"

    /**
     * Left unfilled: title is empty and both {encoded_url} tokens are literal text, not
     * substituted here.
     */
    val testAppbarScheme =
        "yeoshin://AppBar?title=&imageTitle={encoded_url}&color=FULLSCREEN&backIcon=CLOSE&shareUrl={encoded_url}"

    /**
     * Seven image URLs sit in one urls parameter, joined by encoded commas (%2C); each inner query
     * keeps its ? and & encoded as %3F and %26.
     */
    val testPhotoViewScheme =
        "yeoshin://Photo?type=VIEW&" +
            "urls=" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fcdn.example%2Fupfiles%2Fimages%2Fproduct%2F1527167601.jpg%3Fq%3D80%26w%3D1440%2C" +
            "https%3A%2F%2Fmedia.example%2Fupfiles%2Fimages%2Ftreatment-review%2F3553644142.jpeg%3FPolicy%3DPOLICY_PLACEHOLDER%26Signature%3DSIGNATURE_PLACEHOLDER%26Key-Pair-Id%3DKEY_PAIR_ID_PLACEHOLDER"

    /**
     * maxCount limits this Picker sample to 3.
     */
    val testPicker = "yeoshin://Picker?type=IMAGE&maxCount=3"

    val testFrayIntro = "yeoshin://Fray?type=INTRODUCTION"

    val testHomeCountryCode = "yeoshin://Prompt?type=HOMECOUNTRYCODE&from=PURCHASE"

    val testMobileReservation = "yeoshin://Reservations?type=MOBILE_RESERVATION&id=4730"

    /**
     * A plain https page rather than a custom-scheme link, for testing file upload inputs.
     */
    val testFileUpload = "https://www.w3schools.com/howto/howto_html_file_upload_button.asp"
}
