/*
 * Shows a face-analysis result screen: a two-digit age readout built from two TextSwitchers, a
 * tabbed pager whose last consultation page receives a list of result cells, and handling for
 * back, close, refresh, share and access-dialog events. onViewCreated wires the tabs and pager,
 * then starts lifecycle-bound collectors that pass analysis state to bindAnalysis and route
 * view-model events to dialogs and navigation. bindAnalysis rebuilds the cell list, sends logs,
 * and either counts the age digits up or sets them at once; both paths then call onAgeDisplayed.
 * Running animators are tracked so onDestroyView can detach and cancel them, and leaving the
 * screen resets the analysis state before popping back.
 */
package jalvitro.mobile.ui.screen.ai.analysesresult

import analysesresult.AnalysesResultViewModel
import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import android.view.animation.AnimationUtils
import android.view.animation.DecelerateInterpolator
import android.widget.TextSwitcher
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import app.ui.actions.BackPressHandler
import app.ui.AppViewModel
import base.showAlertDialog
import base.showMessageDialog
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import dagger.hilt.android.AndroidEntryPoint
import app.ui.binding.HomeTabBinding
import app.util.DateTimes
import app.ui.lifecycle.launchOnStarted as launchOnLifecycle
import extensions.navController
import app.brisavel.BrisaVelViewModel
import jalvitro.mobile.R
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.constants.Constants
import jalvitro.mobile.domain.model.network.brisavel.FaceAnalyses
import jalvitro.mobile.domain.model.template.TextIconTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import app.ui.BaseFragment
import kotlinx.coroutines.launch
import pager.HorizontalPagerSetup
import resultcell.AnalysesResultComprehensiveCell
import resultcell.AnalysesResultConsultation
import resultcell.AnalysesResultDoctorCell
import app.analyses.AnalysesResultHeaderCell
import resultcell.AnalysesResultSkinConditionCell
import resultcell.AnalysesResultSkinConditionSummaryCell
import timber.log.Timber

@AndroidEntryPoint
class AnalysesResultFragment :
    app.ui.HiltBaseFragment(R.layout.fragment_analyses_result) {

    /**
     * Activity-scoped, so analysisState and analysisInput are shared with other fragments of the
     * same activity, while sharedViewModel below belongs to this fragment alone.
     */
    val viewModel: BrisaVelViewModel by activityViewModels()
    val sharedViewModel: AnalysesResultViewModel by viewModels()
    /**
     * Holds each age animator from its start until its end; whatever is still here when the view
     * is destroyed gets cancelled.
     */
    private val animators = ArrayList<ValueAnimator>()

    /**
     * Keeps each custom tab label's selected state in step with the TabLayout selection;
     * reselecting a tab changes nothing.
     */
    private val tabListener =
        object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                highlightTab(tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                highlightTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {}
        }

    /**
     * navigator returns the same instance as sharedViewModel, so calls through either name reach
     * one view model.
     */
    override val navigator: AnalysesResultViewModel
        get() = sharedViewModel

    /** The shared tab listener (app.login.find.TabSelectListener) restyles tabs through this. */
    fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) = highlightTab(tab, isSelected)

    /**
     * Takes a nullable tab because getTabAt can return null; a tab without the custom view or its
     * tab_message TextView is left unchanged. The change is posted, so it runs later from the
     * view's message queue rather than immediately.
     */
    private fun highlightTab(tab: TabLayout.Tab?, isSelected: Boolean) {
        val textView = tab?.customView?.findViewById<TextView>(R.id.tab_message)

        textView?.post {
            textView.isSelected = isSelected
        }
    }

    /**
     * Back presses take the same exit path as the close event.
     */
    override val onBackPressedCallback: androidx.activity.OnBackPressedCallback
        get() =
            onBackPressed {
                popBackStackTargets()
            }

    /**
     * Launched in the view model's scope, not the view's, so the refresh is not tied to this
     * view's lifecycle.
     */
    fun refresh() {
        navigator.viewModelScope.launch {
            navigator.refreshNotificationCount()
        }
    }

    private fun popBackStackTargets() {
        // Resets the shared activity-scoped state to an empty model so a later visit does not
        // start from this result.
        viewModel.analysisState.value = AnalysisScreenUiModel()

        val navController = navController()
        val targetIds =
            listOf(R.id.instructionFragment, 2131363131)

        // Posts an empty bundle under "result_refresh" before popping, for whichever fragment
        // listens for that key.
        setFragmentResult("result_refresh", bundleOf())

        // 最初に戻れた画面まで戻る。どれにも戻れなければ一つ前へ
        val popped =
            targetIds.any { id ->
                try {
                    // getBackStackEntry throws IllegalArgumentException when the id is not on the
                    // back stack; that case yields false and any moves on to the next id.
                    // popBackStack with true also removes the target entry itself.
                    navController.getBackStackEntry(id)
                    navController.popBackStack(id, true)
                } catch (e: IllegalArgumentException) {
                    false
                }
            }
        if (!popped) {
            navController.popBackStack()
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        // A binding of any other type throws ClassCastException here.
        val binding = this.binding as HomeTabBinding
        super.onViewCreated(view, savedInstanceState)
        binding.analysesState = viewModel
        clearHomeBadge(false)

        // 年齢表示の切り替えアニメーションを設定
        binding.apply {
            setupTextSwitcher(tsAgeTen)
            setupTextSwitcher(tsAgeUnit)
        }

        // 現在の年齢を表示（未設定なら「?」）
        val analysesAge = viewModel.analysisState.value.common.analysesAge
        if (analysesAge != 0) {
            // Splits the age into quotient and remainder by ten: 37 shows as 3 and 7, and 123
            // would show "12" and "3". setCurrentText shows the value without running the slide
            // animations.
            val last = analysesAge / 10
            val rank = analysesAge % 10
            binding.tsAgeTen.setCurrentText(last.toString())
            binding.tsAgeUnit.setCurrentText(rank.toString())
        } else {
            binding.tsAgeTen.setCurrentText("?")
            binding.tsAgeUnit.setCurrentText("?")
        }

        val targetIndex = navigator.analysisTabIndex.value
        // Reads the index now but posts the jump, so it runs after this method has finished and
        // the pager adapter set below is in place; false skips the scroll animation.
        binding.appBarLayout.post {
            binding.pager.setCurrentItem(targetIndex, false)
        }
        binding.appBarLayout.addOnOffsetChangedListener(
            AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
                navigator.onAppBarOffsetChanged(verticalOffset)
            },
        )
        val pager = binding.pager
        pager.offscreenPageLimit = 2
        HorizontalPagerSetup.setup(pager, navigator.analysisCategories)
        binding.tabs.addOnTabSelectedListener(tabListener)
        // Creates one tab per pager page, inflating the custom tab layout only when the tab has no
        // custom view yet, and gives each tab the highlight matching the current selection.
        TabLayoutMediator(binding.tabs, binding.pager) { tab, position ->
            tab.customView = tab.customView ?: layoutInflater.inflate(R.layout.view_custom_tab, null)
            highlightTab(tab, binding.tabs.selectedTabPosition == position)
        }.attach()
        // Covers the tab already selected at attach time, which the listener added above does not
        // report.
        highlightTab(binding.tabs.getTabAt(binding.tabs.selectedTabPosition), true)

        // Each collector gets its own coroutine so one suspended collect does not hold up the
        // others; all are bound to the view lifecycle scope.
        val scope = viewLifecycleOwner.lifecycleScope
        launchOnLifecycle(scope) { collectAnalysisState() }
        launchOnLifecycle(scope) { collectAccessDialogEvent() }
        launchOnLifecycle(scope) { collectRefreshState() }
        launchOnLifecycle(scope) { collectCloseEvent() }
        launchOnLifecycle(scope) { sharedViewModel.shareEvent.collect(app.analysis.ShareDialogCollector(this@AnalysesResultFragment)) }
    }

    private suspend fun collectAnalysisState() {
        viewModel.analysisState.collect { bindAnalysis(it) }
    }

    private suspend fun collectAccessDialogEvent() {
        sharedViewModel.accessDialogEvent.collect { showAccessDialog() }
    }

    private suspend fun collectRefreshState() {
        sharedViewModel.refreshState.collect { refresh() }
    }

    private suspend fun collectCloseEvent() {
        sharedViewModel.closeEvent.collect { popBackStackTargets() }
    }

    /** Other-version names of the four collectors above, in launch order (LoadFirstCoroutine..LoadFourthCoroutine). */
    suspend fun collectUiFlow() = collectAnalysisState()

    suspend fun collectUiEvents() = collectAccessDialogEvent()

    suspend fun collectClickEvents() = collectRefreshState()

    suspend fun collectNavigationRequests() = collectCloseEvent()

    /**
     * Runs for every analysisState emission. The list holds a header, a comprehensive cell, a
     * summary, one cell per skin condition, a doctor cell and a footer, so three skin conditions
     * give eight cells. Only the last consultation page's adapter receives it; with no such page
     * or a null adapter, nothing is submitted.
     */
    internal fun bindAnalysis(analysis: AnalysisScreenUiModel) {
        val binding = this.binding as HomeTabBinding
        val analysisInput: FaceAnalyses.SaveRQ = viewModel.analysisInput.value
        // The doctor's descriptions are joined one per line into authenticityDateText.
        sharedViewModel.authenticityDateText.set(
            analysis.common.doctor.descriptions.joinToString("\n"),
        )
        // The open log is sent on every bind, not just the first.
        sharedViewModel.sendOpenLog(AttributionKeys.LAP_AnalysisResultView)

        val contents =
            buildList<Any> {
                add(
                    AnalysesResultHeaderCell(
                        doctorName = analysis.common.doctor.name,
                        faceImage = analysis.header.faceImage,
                        reportAt = analysis.common.reportAtToOffsetDateTime() ?: DateTimes.now(),
                    ),
                )
                add(AnalysesResultComprehensiveCell(analysis.common.doctor, analysis.analysisResult.comprehensiveAnalysis))
                add(AnalysesResultSkinConditionSummaryCell(analysis.analysisResult.skinConditions))
                for (skinCondition in analysis.analysisResult.skinConditions) {
                    add(AnalysesResultSkinConditionCell(skinCondition))
                }
                add(AnalysesResultDoctorCell(analysis.common.doctor) { sharedViewModel.openDoctorChat() })
                add(sharedViewModel.buildFooterCell())
            }
        sharedViewModel.analysisCategories.items
            .filterIsInstance<AnalysesResultConsultation>()
            .lastOrNull()
            ?.adapter
            ?.submitList(contents, null)

        val doctorName = analysis.common.doctor.name
        val solutionTags: List<TextIconTemplate> = analysis.analysisResult.solutionTags
        // bindConsultation suspends, so it runs in the view model's scope rather than blocking
        // this bind.
        sharedViewModel.viewModelScope.launch {
            sharedViewModel.bindConsultation(doctorName, solutionTags)
        }

        navigator.sendAnalysisFacechatLog(analysis, analysisInput)

        // Same split as in onViewCreated; these digits are the animation targets.
        val lastNum: Int = analysis.common.analysesAge / 10
        val rankNum: Int = analysis.common.analysesAge % 10

        val textSwitchers: List<Pair<TextSwitcher, Int>> =
            listOf(binding.tsAgeTen to lastNum, binding.tsAgeUnit to rankNum)

        val context: Context = requireContext()
        // getFloat returns the 1F default when the setting is absent; any exception is logged and
        // replaced by DEVICE_DEFAULT_ANIMATOR_SCALE, so every failure leads to the animated path.
        val scale =
            (
                try {
                    Settings.Global.getFloat(
                        context.contentResolver,
                        Settings.Global.ANIMATOR_DURATION_SCALE,
                        1F,
                    )
                } catch (e: Settings.SettingNotFoundException) {
                    Timber.d(e.message)
                    null
                } catch (e: SecurityException) {
                    Timber.d(e.message)
                    null
                } catch (e: IllegalArgumentException) {
                    Timber.d(e.message)
                    null
                } catch (e: Exception) {
                    Timber.d(e.message)
                    null
                }
            ) ?: Constants.DEVICE_DEFAULT_ANIMATOR_SCALE

        // Any scale other than DEVICE_DEFAULT_ANIMATOR_SCALE skips the count-up and sets both
        // digits directly.
        if (scale == Constants.DEVICE_DEFAULT_ANIMATOR_SCALE) {
            val onAllFinished: () -> Unit = {
                navigator.viewModelScope.launch { navigator.onAgeDisplayed() }
            }
            // Counts ended animators so onAllFinished runs once, after both switchers have reached
            // their values.
            var finishedCount = 0
            textSwitchers.forEachIndexed { i, (switcher, num) ->
                val duration = 2000L - 500L * (i + 1)
                switcher.animateToValue(num, duration) {
                    finishedCount++
                    if (finishedCount == textSwitchers.size) {
                        onAllFinished()
                    }
                }
            }
        } else {
            binding.tsAgeTen.setText(lastNum.toString())
            binding.tsAgeUnit.setText(rankNum.toString())
            navigator.viewModelScope.launch { navigator.onAgeDisplayed() }
        }
    }

    private fun TextSwitcher.animateToValue(
        targetValue: Int,
        duration: Long,
        onEnd: () -> Unit,
    ) {
        // Ten thresholds, 0.1 through 1.0, splitting the animation into ten steps.
        val valuesList = (1..10).map { it / 10f }
        var previousStep = 0

        ValueAnimator.ofFloat(0f, 1f).apply {
            this.duration = duration
            interpolator = DecelerateInterpolator()
            addUpdateListener { animator ->
                val fraction = animator.animatedValue as Float
                // step is how many thresholds the current fraction has reached, from 0 up to 10 at
                // the end.
                val step = valuesList.count { it <= fraction }

                if (step != previousStep) {
                    previousStep = step
                    // Integer math: for a target of 7, step 4 shows 28 / 10 = 2 and step 10 shows
                    // 7. Small targets can repeat a value across steps, such as 0 for steps 1 to 3
                    // with a target of 3.
                    setText((targetValue * step / valuesList.size).toString())
                }
            }
            start()

            // アニメーション終了時に完了を通知
            addListener(
                object : Animator.AnimatorListener {
                    override fun onAnimationStart(animation: Animator) {}

                    override fun onAnimationEnd(animation: Animator) {
                        // Dropping the finished animator keeps the list limited to animators still
                        // running.
                        animators.remove(this@apply)
                        onEnd()
                    }

                    override fun onAnimationCancel(animation: Animator) {}

                    override fun onAnimationRepeat(animation: Animator) {}
                },
            )
        }.also {
            // Registered after the apply block; the end listener removes it again.
            animators.add(it)
        }
    }

    override fun onDestroyView() {
        // Copies and clears first, then removes listeners before cancel, so cancelling triggers no
        // onEnd, no onAgeDisplayed and no list removal while the list is being iterated.
        val running = animators.toList()
        animators.clear()
        running.forEach {
            it.removeAllListeners()
            it.removeAllUpdateListeners()
            it.cancel()
        }
        super.onDestroyView()
    }

    private fun setupTextSwitcher(textSwitcher: TextSwitcher) {
        // The factory supplies the two TextViews the switcher alternates between; it must be set
        // before the setCurrentText calls in onViewCreated.
        textSwitcher.setFactory { TextView(requireContext()) }

        val slideInAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_in_anim)
        val slideOutAnim = AnimationUtils.loadAnimation(requireContext(), R.anim.slide_out_anim)

        textSwitcher.inAnimation = slideInAnim
        textSwitcher.outAnimation = slideOutAnim
    }

    /**
     * Users without an access token get a login prompt; others get a notice whose confirm button
     * leaves the screen the same way as back.
     */
    internal fun showAccessDialog() {
        when {
            mainViewModel.currentUser().hasAccessToken.not() -> {
                navigator.showAlertDialog(
                    message = getString(R.string.please_logon_only_person_can_use),
                    positive = getString(R.string.register_and_sign_in),
                    negative = getString(R.string.cancel),
                    onClickNegative = {},
                    onClickPositive = { navigator.navigateToLogin() },
                )
            }

            else -> {
                navigator.showMessageDialog(
                    message = getString(R.string.change_passmember_caution),
                    onClickPositive = { popBackStackTargets() },
                )
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0

        /** Java-callable form of [AnalysesResultFragment.collectUiFlow] for its continuation (app.analysis.LoadBrisaVelContinuation). */
        @JvmStatic
        suspend fun collectUiFlow(fragment: AnalysesResultFragment) = fragment.collectUiFlow()
    }
}
