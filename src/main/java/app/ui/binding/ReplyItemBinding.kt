/*
 * Shows a MyReplyCard: its video image in primaryView, a title built from a format string with one
 * part coloured, the reply text, and a relative age in timeText. setVariable stores the card in
 * the base class's data and sets bit 0x1. executeBindings reads the card back with a cast and
 * rebinds on bit 0x1 or 0x2. Taps return through handleClick: rootLayout (source 1) goes to
 * onClickDetail and secondaryView (source 2) goes to onClickReply. Each handler passes on the
 * card's ReplyContent.
 */
package app.ui.binding

import android.content.res.Resources
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.util.SparseIntArray
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatImageView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingComponent
import androidx.databinding.ViewDataBinding as p_2
import app.binding.adapters.setSafeOnClickListener
import app.binding.adapters.loadImage
import app.my.card.MyReplyCard
import app.util.DateTimes
import app.util.parse
import app.util.format
import callback.ClickHandler
import callback.ClickListener
import androidx.core.content.ContextCompat as ColorResolver
import com.google.firebase.crashlytics.FirebaseCrashlytics as CrashReporter
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.domain.model.ui.reply.ReplyContent
import java.time.temporal.ChronoUnit
import app.core.bindText

/**
 * Binds a MyReplyCard under variable id 53. Dirty bits: 0x1 means data was replaced, and 0x2 is
 * set by invalidateAll(). No field is observed, so A() always returns false.
 */
public class ReplyItemBinding private constructor(
    component: DataBindingComponent?,
    view: View?,
    os: Array<Any?>
) : ContentBinding(component, view, os[1] as AppCompatImageView, os[5] as FrameLayout), ClickHandler {

    /**
     * Starts with every bit set; the invalidateAll() call in init sets it to 0x2 before the first
     * pass.
     */
    public var mDirtyFlags: Long = -1L
        public val rootLayout: ConstraintLayout
        public val titleText: TextView
        public val replyText: TextView
        public val timeText: TextView
        public val _onClickListener: ClickListener
        public val mCallback2: ClickListener

        init {
            (primaryView as AppCompatImageView).setTag(null)
            (secondaryView as FrameLayout).setTag(null)
            this.rootLayout = os[0] as ConstraintLayout
            this.rootLayout.setTag(null)
            this.titleText = os[2] as TextView
            this.titleText.setTag(null)
            this.replyText = os[3] as TextView
            this.replyText.setTag(null)
            this.timeText = os[4] as TextView
            this.timeText.setTag(null)
            setRootTag(view)
            _onClickListener = ClickListener(this, 1)
            mCallback2 = ClickListener(this, 2)
            invalidateAll()
        }

        /**
         * mapBindings fills eight slots: 0 the root, 1 the image, 2 to 4 the text views, 5 the
         * frame; slots 6 and 7 come from viewIdMap and are not kept as fields.
         */
        constructor(component: DataBindingComponent?, view: View?) : this(component = component, view = view, os = p_2.mapBindings(component, view, 8, null, viewIdMap))

        public override fun onFieldChange(localFieldId: Int, o: Any?, fieldId: Int): Boolean {
            return false
        }

        public override fun setVariable(variableId: Int, value: Any?): Boolean {
            var variableSet = true
            if (53 == variableId) {
                this.data = value as MyReplyCard?
                synchronized(this) {
                    mDirtyFlags = mDirtyFlags or 0x1L
                }
                notifyPropertyChanged(53)
                requestRebind()
            } else {
                variableSet = false
            }
            return variableSet
        }

        /**
         * Both handlers require the card's data to be non-null; the !! throws when it is null.
         */
        private fun onClickReply(data: MyReplyCard?) {

            if (data != null) {
                data.onClick(data.data!!)
            }
        }

        private fun onClickDetail(data: MyReplyCard?) {

            if (data != null) {
                data.onClickDetail(data.data!!)
            }
        }

        /**
         * Source 1 is _onClickListener, set on rootLayout, and source 2 is mCallback2, set on
         * secondaryView.
         */
        public override fun handleClick(mSourceId: Int, callbackArg_0: View?) {
            if (mSourceId == 1) {

                onClickDetail(this.data as MyReplyCard?)
            } else if (mSourceId == 2) {

                onClickReply(this.data as MyReplyCard?)
            }
        }

        public override fun executeBindings() {
            var dirtyFlags: Long = 0
            var ago: String? = null
            var videoImage: ImageTemplate? = null
            var title: CharSequence? = null
            var replyReply: String? = null
            synchronized(this) {
                dirtyFlags = mDirtyFlags
                mDirtyFlags = 0
            }
            val data: MyReplyCard? = this.data as MyReplyCard?
            if ((dirtyFlags and 0x3L) != 0L) {

                // With no card or no content these stay null: the image and reply text are then
                // bound to null, while titleText and timeText keep their previous text.
                var replyContent: ReplyContent? = null
                if (data != null) {
                    replyContent = data.data
                    videoImage = data.videoImage
                }
                if (replyContent != null) {
                    replyReply = replyContent.reply
                    ago = replyContent.ago
                    title = replyContent.title
                }
            }
            if ((dirtyFlags and 0x3L) != 0L) {

                (primaryView as AppCompatImageView).loadImage(videoImage, null, null, false)
                val titleText = this.titleText
                if (title != null) {
                    val format = titleText.getContext().getString(jalvitro.mobile.R.string.common_dr)
                    // The title fills the format's placeholder through String.format, and the
                    // highlight string is then searched for in the result.
                    val formatted = String.format(format, title)
                    val highlight = titleText.getContext().getString(jalvitro.mobile.R.string.common_highlight_dr)
                    try {
                        // colour the highlighted part of the formatted title
                        val spannable = SpannableString(formatted)
                        val start = formatted.indexOf(highlight)
                        val end = highlight.length + start
                        // If the highlight is not found, start is -1 and no span is added; the
                        // title still becomes the plain spannable copy.
                        if (start >= 0) {
                            val color = ColorResolver.getColor(titleText.getContext(), jalvitro.mobile.R.color.A60FF46)
                            spannable.setSpan(ForegroundColorSpan(color), start, end, 33)
                        }
                        title = spannable
                    } catch (e: Exception) {
                        try {
                            CrashReporter.getInstance().recordException(e)
                        } catch (e1: IllegalStateException) {
                        }
                    }
                    titleText.setText(title)
                }
                this.replyText.bindText(replyReply)

                val timeText = this.timeText
                if (ago != null) {
                // Units are tested from the smallest up, and ChronoUnit.between truncates; a reply
                // 90 minutes old gives minutes 90, which fails the first two tests, then hours 1
                // passes hours < 24, so the hours string is shown with 1.
                val time = DateTimes.parse(ago)
                val now = DateTimes.now()
                val minutes = ChronoUnit.MINUTES.between(time, now)
                val hours = ChronoUnit.HOURS.between(time, now)
                val days = ChronoUnit.DAYS.between(time, now)
                val resources: Resources = timeText.getContext().getResources()
                val timeString: String?
                if (minutes < 1L) {
                    // A time in the future gives a negative minute count and also lands in this
                    // first branch.
                    timeString = resources.getString(2132019176)
                } else if (minutes < 60L) {
                    timeString = resources.getString(2132019173, minutes.toInt())
                } else if (hours < 24L) {
                    timeString = resources.getString(2132019172, hours.toInt())
                } else if (days < 7L) {
                    timeString = resources.getString(2132019170, days.toInt())
                } else {
                    // Replies seven or more days old show the ago value formatted with a pattern
                    // from resources instead of a relative count.
                    val pattern = timeText.getContext().getString(2132018408)
                    timeString = DateTimes.format(pattern, ago)
                }
                timeText.setText(timeString)
                }
            }
            // The listeners are attached only on the 0x2 pass that invalidateAll() requests.
            if ((dirtyFlags and 0x2L) != 0L) {
                (secondaryView as FrameLayout).setOnClickListener(mCallback2)
                setSafeOnClickListener(this.rootLayout, _onClickListener, null, null)
            }
        }

        public override fun hasPendingBindings(): Boolean {
            synchronized(this) {
                return mDirtyFlags != 0L
            }
        }

        public override fun invalidateAll() {
            synchronized(this) {
                mDirtyFlags = 0x2L
            }
            requestRebind()
        }

        companion object {
            public val viewIdMap: SparseIntArray = SparseIntArray()

            init {
                // Slots 6 and 7 are located through this map by mapBindings but are not kept as
                // fields.
                viewIdMap.put(2131362341, 6)
                viewIdMap.put(2131362014, 7)
            }
        }
}
