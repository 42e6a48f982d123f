/*
 * Sets up the one-to-one question list on top of BaseMyQuestionFragment. It attaches the view
 * model's list adapter and adds a divider when the drawable resolves. It also wires the toolbar
 * back button and the one-shot event handler, and returns the list to its top whenever the reply
 * list changes.
 */
package jalvitro.mobile.ui.screen.my

import android.os.Bundle
import android.view.View
import androidx.fragment.app.viewModels
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.AbstractRecyclerListBinding as FragmentMyQuestionBinding
import app.image.DividerDecoration
import jalvitro.mobile.R
import mypage.BaseMyQuestionFragment
import mypage.QuestionViewModel
import resources.drawableOf
import viewext.setupAdapter

/**
 * 1:1 문의 목록 화면. 목록 사이에 구분선을 넣어 표시한다.
 */
@AndroidEntryPoint
class MyQuestionFragment : BaseMyQuestionFragment() {

    override val viewModel by viewModels<QuestionViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val rvQuestions = (binding as FragmentMyQuestionBinding).rvQuestions
        setupAdapter(rvQuestions, viewModel.myQnListAdapter)

        val drawable = drawableOf(requireContext(), R.drawable.divider_line)
        // When drawableOf gives null, the list is shown without dividers.
        if (drawable != null) {
            (binding as FragmentMyQuestionBinding).rvQuestions.addItemDecoration(DividerDecoration(drawable))
        }

        viewModel.toolbar.setOnBackEvent(this::goBack)
        // The screen's one-shot events (a question's sheet with its 삭제, the info sheet) go to its handler.
        viewModel.uiEvent.observe(viewLifecycleOwner, app.mypage.MyQuestionEventHandler(this, 1))

        // Each update scrolls to position 0, so a changed list does not open at the old scroll
        // offset.
        viewModel.qnReplyList.observe(viewLifecycleOwner) {
            (binding as FragmentMyQuestionBinding).rvQuestions.scrollToPosition(0)
        }
    }
}
