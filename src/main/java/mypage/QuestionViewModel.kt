package mypage

/** The my-question screen's view model under the name MyQuestionFragment uses. */
typealias QuestionViewModel = app.mypage.MyQuestionViewModel
