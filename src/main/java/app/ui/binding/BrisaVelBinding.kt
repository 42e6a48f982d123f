/*
 * Binds the analysis-result header screen to two view models. The result view model (variable 53)
 * supplies the resultVisible flow and receives the action and share clicks. The tab view model
 * (variable 4) supplies the analysisScreen flow, whose common and header models fill the labels,
 * icons, date and doctor image. Setters and StateFlow change callbacks only set bits in dirtyFlags
 * and request a rebind. executeBindings later snapshots and clears those bits under the lock, then
 * writes only the view groups whose mask matches; the 0x40 bit set by invalidateAll also runs the
 * one-time click and status-bar inset wiring.
 */
package app.ui.binding

import android.graphics.drawable.Drawable
import android.text.SpannableString
import android.text.style.TextAppearanceSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.TextSwitcher
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.Barrier
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBindingKtx
import androidx.lifecycle.viewModelScope
import androidx.viewpager2.widget.ViewPager2
import jalvitro.mobile.R
import analysesresult.AnalysesResultViewModel as BrisaVelViewModel
import app.binding.adapters.bindClickWithLoginCheck; import app.binding.adapters.setVisibleOrGone
import app.explore.MainRootViewModel
import kotlinx.coroutines.flow.StateFlow
import app.binding.adapters.loadImageWithDefaults
import app.main.MainViewModel
import app.brisavel.BrisaVelViewModel as AnalysisResultViewModel
import app.core.setText
import callback.ClickHandler
import callback.ClickListener
import app.util.DateTimes
import app.view.ViewInsets
import com.airbnb.lottie.LottieAnimationView
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import com.google.android.material.imageview.ShapeableImageView
import jalvitro.mobile.designsystem.tab.DesignTabLayout
import jalvitro.mobile.domain.attribution.AttributionKeys
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.brisavel.AiDoctorUiModel
import jalvitro.mobile.domain.model.ui.brisavel.AnalysisScreenUiModel
import jalvitro.mobile.domain.model.ui.brisavel.CommonUiModel
import jalvitro.mobile.domain.model.ui.brisavel.HeaderUiModel
import kotlinx.coroutines.launch

/**
 * The private constructor receives the 26-slot array from mapBindings, and the parent receives the
 * views it exposes by fixed slot index; for example, slot 15 is the app bar and slot 25 the pager,
 * matching the indices registered in sViewsWithIds.
 */
class BrisaVelBinding private constructor(component: DataBindingComponent?, view: View, os: Array<Any?>) :
    HomeTabBinding(
        component,
        view,
        os[15] as AppBarLayout?,
        os[7] as AppCompatImageView?,
        os[12] as AppCompatImageView?,
        os[14] as AppCompatImageView?,
        os[24] as DesignTabLayout?,
        os[18] as TextSwitcher?,
        os[19] as TextSwitcher?,
        os[8] as AppCompatTextView?,
        os[9] as AppCompatTextView?,
        os[6] as AppCompatTextView?,
        os[2] as AppCompatTextView?,
        os[3] as AppCompatTextView?,
        os[4] as AppCompatTextView?,
        os[17] as View?,
        os[25] as ViewPager2?
    ), ClickHandler {
    /**
     * Pending-change bits are 0x01 (analysisScreen flow changed), 0x02 (resultVisible flow
     * changed), 0x04 (view model set), 0x10 (tab view model set) and 0x40 (full invalidation). The
     * value starts at -1, so everything reads as pending until invalidateAll in init replaces it
     * with 0x40; it is only read or written inside synchronized(this).
     */
    var dirtyFlags: Long = -1L
    val rootLayout: ConstraintLayout
    val animationView: LottieAnimationView
    val toolbar: Toolbar
    val dateText: AppCompatTextView
    val doctorImage: ShapeableImageView
    val primaryClickListener: ClickListener
    val shareClickListener: ClickListener

    /**
     * Public entry point: mapBindings walks the view tree into 26 slots and uses sViewsWithIds to
     * place the id-only views at indices 15 to 25.
     */
    constructor(component: DataBindingComponent?, view: View) :
        this(component, view, mapBindings(component, view, 26, null, sViewsWithIds))

    init {
        os[22] as Barrier?
        os[23] as ConstraintLayout?
        os[16] as CollapsingToolbarLayout?
        os[21] as AppCompatImageView?
        os[20] as AppCompatTextView?
        firstIcon.tag = null
        thirdIcon.tag = null
        fourthView.tag = null
        (os[0] as CoordinatorLayout).tag = null
        // Slots 1, 10, 11, 13 and 5 hold views that only this class updates, so they are kept in
        // fields; each mapped view's tag is reset to null once the binding has located it.
        rootLayout = os[1] as ConstraintLayout
        rootLayout.tag = null
        animationView = os[10] as LottieAnimationView
        animationView.tag = null
        toolbar = os[11] as Toolbar
        toolbar.tag = null
        dateText = os[13] as AppCompatTextView
        dateText.tag = null
        doctorImage = os[5] as ShapeableImageView
        doctorImage.tag = null
        secondLabel.tag = null
        subtitleView.tag = null
        thirdLabel.tag = null
        fourthLabel.tag = null
        fifthLabel.tag = null
        sixthLabel.tag = null
        setRootTag(view)
        // Ids 1 and 2 are what handleClick receives and must match its branches; both listeners
        // exist before invalidateAll requests the first bind that attaches them.
        primaryClickListener = ClickListener(this, 1)
        shareClickListener = ClickListener(this, 2)
        // Schedules the first full bind with only 0x40 set; every mask in executeBindings includes
        // 0x40, so all view groups are written.
        invalidateAll()
    }

    /**
     * Assigns rather than ORs the flags, because 0x40 alone already selects every update block, so
     * earlier bits add nothing.
     */
    override fun invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x40L
        }
        requestRebind()
    }

    /**
     * Reports true while any bit is set, including the initial -1 before init completes.
     */
    override fun hasPendingBindings(): Boolean {
        synchronized(this) {
            if (dirtyFlags != 0L) {
                return true
            }
        }
        return false
    }

    /**
     * Local field 1 is the resultVisible flow and 0 the analysisScreen flow, as registered in
     * executeBindings; any other local id reports no change.
     */
    override fun onFieldChange(localFieldId: Int, `object`: Any?, fieldId: Int): Boolean {
        when (localFieldId) {
            0 -> return onChangeTabViewModelAnalysisScreen(`object` as StateFlow<*>?, fieldId)
            1 -> return onChangeViewModelResultVisible(`object` as StateFlow<*>?, fieldId)
            else -> {}
        }
        return false
    }

    /**
     * Only fieldId 0 counts as a change of the flow. It sets 0x01, which lies in masks 0x57 and
     * 0x51, so the content views refresh but the animation block (mask 0x46) does not.
     */
    private fun onChangeTabViewModelAnalysisScreen(analysisScreen: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags =
                dirtyFlags or 0x01
        }
        return true
    }

    /**
     * Sets 0x02, which lies in 0x57 and 0x46 but not 0x51, so a visibility change re-evaluates the
     * rank, comment and animation visibility without reloading text, image or date.
     */
    private fun onChangeViewModelResultVisible(resultVisible: StateFlow<*>?, fieldId: Int): Boolean {
        if (fieldId != 0) {
            return false
        }
        synchronized(this) {
            dirtyFlags =
                dirtyFlags or 0x02
        }
        return true
    }

    /**
     * Id 53 stores the result view model and id 4 the tab view model. Ids 49 and 67 are accepted
     * and cast but not kept, so they mark nothing dirty; any other id returns false. A value of
     * the wrong type for an accepted id fails with ClassCastException.
     */
    override fun setVariable(variableId: Int, variable: Any?): Boolean {
        var variableSet = true
        if (53 == variableId) {
            setViewModel(variable as BrisaVelViewModel?)
        } else if (49 == variableId) {
            variable as MainViewModel?
        } else if (4 == variableId) {
            setTabViewModel(variable as AnalysisResultViewModel?)
        } else if (67 == variableId) {
            variable as MainRootViewModel?
        } else {
            variableSet = false
        }
        return variableSet
    }

    /**
     * Sets 0x04, which lies in masks 0x57 and 0x46, then notifies observers of property 53 and
     * requests a rebind.
     */
    private fun setViewModel(viewModel: BrisaVelViewModel?) {
        this.viewModel = viewModel
        synchronized(this) {
            dirtyFlags =
                dirtyFlags or 0x04
        }
        notifyPropertyChanged(53)
        requestRebind()
    }

    /**
     * Sets 0x10, which lies in masks 0x57 and 0x51, then notifies property 4 and requests a
     * rebind.
     */
    override fun setTabViewModel(tabViewModel: AnalysisResultViewModel?) {
        this.tabViewModel = tabViewModel
        synchronized(this) {
            dirtyFlags =
                dirtyFlags or 0x10
        }
        notifyPropertyChanged(4)
        requestRebind()
    }

    /**
     * Id 1 comes from primaryClickListener on thirdIcon and id 2 from shareClickListener on
     * fourthView. Without a result view model the click is dropped. Otherwise the suspend handler
     * runs in viewModelScope, so it is cancelled when that view model is cleared.
     */
    override fun handleClick(viewId: Int, view: View?) {
        when (viewId) {
            1 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    viewModel.viewModelScope.launch { viewModel.onActionClick() }
                }
            }

            2 -> {
                val viewModel = viewModel
                if (viewModel != null) {
                    // The share click always reports this fixed attribution key.
                    val attributionKeys = AttributionKeys.LAP_ResultShareIconClick
                    viewModel.viewModelScope.launch { viewModel.onShareClick(attributionKeys) }
                }
            }
        }
    }

    /**
     * Copies and clears dirtyFlags under the lock, so a change that arrives mid-bind sets fresh
     * bits and causes another pass instead of being lost. All values are computed first; each view
     * group is then written only when its mask intersects the snapshot.
     */
    override fun executeBindings() {
        val bindingDirtyFlags: LongArray
        synchronized(this) {
            val dirtyFlagsValue = dirtyFlags
            bindingDirtyFlags = longArrayOf(dirtyFlagsValue)
            dirtyFlags = 0
        }
        val viewModel: BrisaVelViewModel? = this.viewModel
        val tabViewModel: AnalysisResultViewModel? = this.tabViewModel
        val resultVisible: Boolean
        val ageChangeDrawable: Drawable?
        val visibleRank: Boolean
        val doctorTitle3: String?
        val animationVisible: Boolean
        val image: ImageTemplate?
        val reportDateText: String?
        val commentTitle: String?
        val ageDifferenceText: String?
        val accentSentence: String?
        val doctorTitle2: String?
        val doctorInfoText: String?
        val memberAgeText: String?
        val ageDifferenceColor: Int
        // Mask 0x57 covers every bit that influences a computed value; when none of them is set,
        // every value below falls back to null, false or 0.
        if ((bindingDirtyFlags[0] and 0x57L) != 0L) {
            val resultVisibleFlow = viewModel?.resultVisible
            // Both flows are re-registered on each such pass under local ids 1 and 0, so changes
            // to the currently held flows come back through onFieldChange.
            ViewDataBindingKtx.updateStateFlowRegistration(this, 1, resultVisibleFlow)
            val analysisScreenFlow = tabViewModel?.analysisScreen
            ViewDataBindingKtx.updateStateFlowRegistration(this, 0, analysisScreenFlow)
            val resultVisibleValue: Boolean? = resultVisibleFlow?.value
            val analysisScreen: AnalysisScreenUiModel? = analysisScreenFlow?.value
            // A missing view model, flow or value becomes false here.
            resultVisible = safeUnbox(resultVisibleValue)
            val common: CommonUiModel? = analysisScreen?.common
            // The animation shows exactly when the result is hidden; for example, resultVisible
            // false gives animationVisible true. It is only computed when a bit of mask 0x46 is
            // set.
            animationVisible = if ((bindingDirtyFlags[0] and 0x46L) != 0L) !resultVisible else false
            // Mask 0x51 means invalidation, a new tab view model or an analysisScreen change; only
            // these require re-reading the content fields.
            val contentFlags = bindingDirtyFlags[0] and 0x51L
            if (contentFlags != 0L) {
                val ageDifference: Int
                val doctor: AiDoctorUiModel?
                val memberAge: Int
                val reportAt: String?
                val positive: Boolean
                // With no analysisScreen or common model, positive is false, both ages are 0 and
                // there is no doctor. The non-positive drawable and colour are then shown with the
                // text "0".
                if (common != null) {
                    ageDifference = common.ageDifference
                    doctor = common.doctor
                    reportAt = common.reportAt
                    positive = common.isPositive
                    memberAge = common.memberAge
                } else {
                    positive = false
                    ageDifference = 0
                    memberAge = 0
                    reportAt = null
                    doctor = null
                }
                if (contentFlags != 0L) {
                    bindingDirtyFlags[0] = bindingDirtyFlags[0] or (if (positive) 4352L else 2176L)
                }
                // Only the magnitude is displayed, and the sign is conveyed by the drawable and
                // colour chosen from positive. For example, ageDifference -3 with positive false
                // gives "3" with the non-positive icon and colour.
                val absAgeDifference = Math.abs(ageDifference)
                // A null reportAt is passed to the formatter as an empty string.
                reportDateText = DateTimes.formatDateTime(dateText.resources.getString(2132018413), reportAt.orEmpty())
                ageChangeDrawable = androidx.appcompat.content.res.AppCompatResources.getDrawable(firstIcon.context, if (positive) 2131231588 else 2131231592)
                ageDifferenceColor = getColorFromResource(secondLabel, if (positive) 2131099781 else 2131100736)
                // memberAge fills the placeholder of the resource format string.
                memberAgeText = String.format(thirdLabel.resources.getString(2132017248), memberAge)
                image = doctor?.image
                ageDifferenceText = absAgeDifference.toString()
            } else {
                memberAgeText = null
                reportDateText = null
                ageChangeDrawable = null
                ageDifferenceColor = 0
                image = null
                ageDifferenceText = null
            }
            // The comment title, accent sentence and rank flag are re-read on any 0x57 change
            // because they also drive visibility.
            if (common != null) {
                accentSentence = common.accentSentence
                visibleRank = common.visibleRank
                commentTitle = common.commentTitle
            } else {
                commentTitle = null
                accentSentence = null
                visibleRank = false
            }
            if ((bindingDirtyFlags[0] and 0x57L) != 0L) {
                bindingDirtyFlags[0] = bindingDirtyFlags[0] or (if (visibleRank) 1024L else 512L)
            }
            if ((bindingDirtyFlags[0] and 0x51L) != 0L) {
                // A missing header leaves all three doctor titles null, and doctorTitle1 is still
                // passed into the format string.
                val header: HeaderUiModel? = analysisScreen?.header
                val doctorTitle1: String?
                if (header != null) {
                    doctorTitle2 = header.doctorTitle2
                    doctorTitle1 = header.doctorTitle1
                    doctorTitle3 = header.doctorTitle3
                } else {
                    doctorTitle3 = null
                    doctorTitle2 = null
                    doctorTitle1 = null
                }
                doctorInfoText = String.format(fourthLabel.resources.getString(2132017243), doctorTitle1)
            } else {
                doctorTitle2 = null
                doctorInfoText = null
                doctorTitle3 = null
            }
        } else {
            memberAgeText = null
            resultVisible = false
            doctorTitle2 = null
            ageDifferenceText = null
            accentSentence = null
            reportDateText = null
            ageChangeDrawable = null
            ageDifferenceColor = 0
            commentTitle = null
            doctorInfoText = null
            image = null
            animationVisible = false
            doctorTitle3 = null
            visibleRank = false
        }
        // The rank views need both the rank flag and a visible result; for example, visibleRank
        // true with resultVisible false hides the age icon and the difference label.
        val visibleFlags = bindingDirtyFlags[0] and 0x57L
        val rankVisible = if (visibleFlags != 0L && visibleRank) resultVisible else false
        if (visibleFlags != 0L) {
            firstIcon.setVisibleOrGone(rankVisible)
            secondLabel.setVisibleOrGone(rankVisible)
            val view: AppCompatTextView = subtitleView
            // The styled title is built only for a non-empty title while the result is visible; in
            // any other case subtitleView keeps the text it already had.
            if (commentTitle != null && commentTitle.isNotEmpty() && resultVisible) {
                val string = SpannableString(commentTitle)
                // The whole title gets one text appearance, and each accent match then gets a
                // second one layered over it.
                string.setSpan(TextAppearanceSpan(view.context, 2132083003), 0, commentTitle.length, 33)
                if (accentSentence != null && accentSentence.isNotEmpty()) {
                    // Highlight every occurrence of the accent sentence in the comment title
                    var start = commentTitle.indexOf(accentSentence)
                    // Each search resumes at the end of the previous match, so matches never
                    // overlap. For example, title "aa aa" with accent "aa" is styled at 0–2 and
                    // 3–5.
                    while (start != -1) {
                        val end = accentSentence.length + start
                        string.setSpan(TextAppearanceSpan(view.context, 2132083005), start, end, 33)
                        start = commentTitle.indexOf(accentSentence, end)
                    }
                }
                view.text = string
            }
        }
        // Content views are written on invalidation, a new tab view model or an analysisScreen
        // change; a resultVisible-only change skips them.
        if ((0x51L and bindingDirtyFlags[0]) != 0L) {
            firstIcon.setImageDrawable(ageChangeDrawable)
            dateText.setText(reportDateText)
            // The image is null when there is no doctor, and it is passed on unchanged.
            loadImageWithDefaults(doctorImage, image, null, null, false)
            secondLabel.setText(ageDifferenceText)
            secondLabel.setTextColor(ageDifferenceColor)
            thirdLabel.setText(memberAgeText)
            fourthLabel.setText(doctorInfoText)
            fifthLabel.setText(doctorTitle2)
            sixthLabel.setText(doctorTitle3)
        }
        // Runs only after invalidateAll. It attaches both click listeners through the
        // login-checking adapter and applies the status-bar inset.
        if ((0x40L and bindingDirtyFlags[0]) != 0L) {
            thirdIcon.bindClickWithLoginCheck(primaryClickListener, null, null)
            fourthView.bindClickWithLoginCheck(shareClickListener, null, null)
            // Offset the header and the toolbar by the status bar height
            val layout = rootLayout
            val context = root.context
            // getIdentifier returns 0 when the platform has no such dimension, and the inset then
            // falls back to 0.
            val identifier = context.resources.getIdentifier("status_bar_height", "dimen", "android")
            ViewInsets.setTopInset(layout, if (identifier > 0) context.resources.getDimensionPixelSize(identifier) else 0)
            val toolbar = toolbar
            val context1 = root.context
            val identifier1 = context1.resources.getIdentifier("status_bar_height", "dimen", "android")
            ViewInsets.setTopInset(toolbar, if (identifier1 > 0) context1.resources.getDimensionPixelSize(identifier1) else 0)
        }
        // Animation visibility depends only on resultVisible, so it refreshes on invalidation, a
        // new result view model or a resultVisible change.
        if ((bindingDirtyFlags[0] and 0x46L) != 0L) {
            animationView.setVisibleOrGone(animationVisible)
        }
    }

    companion object {
        @JvmField
        val sViewsWithIds: SparseIntArray = SparseIntArray()

        init {
            // Views that have an id but no binding expression are placed at fixed slots 15 to 25,
            // which are the indices the constructor casts read.
            sViewsWithIds.put(R.id.appBarLayout, 15)
            sViewsWithIds.put(R.id.collapsingToolbar, 16)
            sViewsWithIds.put(R.id.mask, 17)
            sViewsWithIds.put(R.id.sections_select, 18)
            sViewsWithIds.put(R.id.period_select, 19)
            sViewsWithIds.put(R.id.periodTitle, 20)
            sViewsWithIds.put(R.id.headerBackground, 21)
            sViewsWithIds.put(R.id.animationTitle, 22)
            sViewsWithIds.put(R.id.animationSubtitle, 23)
            sViewsWithIds.put(R.id.tabLayout, 24)
            sViewsWithIds.put(R.id.viewPager, 25)
        }
    }
}
