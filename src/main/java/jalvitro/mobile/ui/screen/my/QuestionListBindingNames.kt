package jalvitro.mobile.ui.screen.my

import app.ui.binding.AbstractRecyclerListBinding

/** The question list of fragment_my_questions, under the name MyQuestionFragment reads. */
val AbstractRecyclerListBinding.rvQuestions get() = recyclerView
