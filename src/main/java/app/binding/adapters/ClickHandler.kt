/*
 * Routes clicks from many unrelated widgets through one listener, with kind choosing the handler
 * and target and argument cast to the types that handler needs. Most kinds just forward the click
 * to an owner's callback or helper, passing the clicked view where the helper takes it. The longer
 * paths validate a developer token before updating it, select a spinner or country row by adapter
 * position, open banner links and ask for confirmation on a review image. A target or argument of
 * the wrong type throws ClassCastException at click time rather than at construction.
 */
package app.binding.adapters

import actions.CallbackAction
import app.spinner.ItemsAdapter
import banner.ItemsHolder
import app.coroutines.CoroutineLauncher
import app.country.ui.CountryViewHolder
import app.country.ui.SpinnerCountryAdapter
import databinding.DialogTokenBinding
import app.developer2.DeveloperFragment
import app.dialog.Text
import app.dialog.DialogContent

import android.content.Context
import android.os.Parcelable
import android.view.View
import android.view.inputmethod.InputMethodManager

import androidx.lifecycle.p0_2
import androidx.recyclerview.widget.RecyclerView

import com.auth0.jwt.JWT
import com.braze.models.cards.CaptionedImageCard
import com.braze.models.cards.ImageOnlyCard
import com.braze.models.cards.ShortNewsCard
import com.braze.models.cards.TextAnnouncementCard
import com.braze.ui.inappmessage.views.InAppMessageFullView
import com.braze.ui.widget.CaptionedImageCardView
import com.braze.ui.widget.ImageOnlyCardView
import com.braze.ui.widget.ShortNewsCardView
import com.braze.ui.widget.TextAnnouncementCardView
import com.google.android.material.chip.Chip
import com.linecorp.linesdk.widget.LoginButton

import jalvitro.mobile.R
import jalvitro.mobile.custom.InputView
import jalvitro.mobile.domain.model.template.ImageTemplate
import jalvitro.mobile.ui.component.banner.SwipeBannerView
import jalvitro.mobile.ui.component.reservation.TimescheduleCell
import jalvitro.mobile.ui.screen.developer.designsystem.button.DeveloperDSButtonFragment
import jalvitro.mobile.ui.screen.review.write.WriteReviewFragment

import androidx.compose.runtime.ValueHolder
import app.ui.layout.ItemClickListener
import review.ReviewImageAdapter
import app.ui.binding.ButtonFormBinding
import app.spinner.PowerSpinnerAdapter
import support.PositionUtils
import ui.UiUtils
import viewmodel.DeveloperViewModel
import viewmodel.UpdateTokenBlock
import app.input.PasswordToggleImageView

import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentCarouselViewHolder
import zendesk.ui.android.conversation.articleviewer.articleattachmentcarousel.ArticleAttachmentItem

class ClickHandler(val kind: Int, val target: Any?, val argument: Any?)
    : View.OnClickListener  {
    /**
     * Builds the review image handler (kind 15), with the adapter as target and the tapped image
     * template as argument.
     */
    constructor(b: ReviewImageAdapter, i: Int, imageTemplate: ImageTemplate) : this(15,b, imageTemplate)

    override fun onClick(v: View) {
        when(kind){
            0->(target as ItemClickListener?)?.onItemClick(argument as Parcelable)
            5->{
                val view1 = argument as View
                InAppMessageFullView.c(target as InAppMessageFullView, view1, v)
            }
            6->CaptionedImageCardView.c(target as CaptionedImageCardView, argument as CaptionedImageCard, v)
            7->ImageOnlyCardView.c(target as ImageOnlyCardView, argument as ImageOnlyCard, v)
            8->ShortNewsCardView.c(target as ShortNewsCardView, argument as ShortNewsCard, v)
            9->TextAnnouncementCardView.c(target as TextAnnouncementCardView, argument as TextAnnouncementCard, v)
            10->(target as ItemsAdapter).let {
                // Clicks are ignored when no page listener is set or the holder's position is
                // NO_POSITION, such as while it is being removed.
                val datum = (argument as ItemsHolder).adapterPosition
                if (it.pageClickListener != null && datum != RecyclerView.NO_POSITION) {
                    // Maps the looping adapter position back to the banner item index
                    val index = PositionUtils.getRealPosition(datum, it.items.size)
                    val communicator = it.pageClickListener!!
                    // The listener's second value carries the banner view in first and its banner
                    // list in second; the view's click handler receives the list entry at the
                    // mapped index, and nothing happens when that handler is null.
                    val banner = communicator.second as ValueHolder
                    val onBannerClick = (banner.first as SwipeBannerView).onBannerClick as ((Any?) -> Unit)?
                    onBannerClick?.invoke((banner.second as List<*>)[index])
                }
            }
            1->{
                val cell =  target as TimescheduleCell
                // Passes the tapped chip together with its cell; nothing runs when the cell has no
                // onClick set.
                cell.onClick?.invoke(argument as Chip, cell)
            }
            // The Boolean returned by the callback is not used here.
            2->(target as ((InputView) -> Boolean)?)?.invoke(argument as InputView)
            11-> LoginButton.g(target as LoginButton, argument as View.OnClickListener, v)
            3->InputView.handleToggleClick(target as PasswordToggleImageView, argument as InputView)
            4->{
                val holder = target as ButtonFormBinding
                val adapter = argument as PowerSpinnerAdapter
                // Converts NO_POSITION to null so a tap on a row detached from the adapter selects
                // nothing.
                val index = holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                if (index != null) adapter.onItemSelected(index);
            }
            12->{
                val target = target as DeveloperFragment
                // Hides the keyboard first, so it closes whether the token is accepted or
                // rejected.
                val imm = (target.requireBinding() as DialogTokenBinding).tokenInput.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow((target.requireBinding() as DialogTokenBinding).tokenInput.windowToken, 0)
                val input = (argument as DialogTokenBinding).tokenInput.text.toString()
                // A blank token shows an error message on the dialog root and leaves the dialog
                // open.
                if(input.isNullOrEmpty()) {
                    DialogContent.instance.show(
                        Text("빈값으로 변경할 수 없어욧!", 0.0f,
                            (target.requireBinding() as DialogTokenBinding).rootLayout.rootView, 2)
                    )
                    return
                }
                try {
                    // Used only as a format check: a malformed token throws, landing in the catch
                    // below with a format error message and the dialog still open.
                    JWT.decode(input)
                    val viewModel = target.viewModelLazy.value as DeveloperViewModel
                    // On success the token update runs as a coroutine launched for the developer
                    // view model, and only then is the dialog dismissed.
                    CoroutineLauncher.launch(p0_2.i(viewModel), null, null, UpdateTokenBlock(viewModel, input, null), 3)
                    target.dismiss()
                }catch(e:Exception){
                    DialogContent.instance.show(
                        Text("토큰형식이 잘못되었습니다.", 0.0f,
                            (target.requireBinding() as DialogTokenBinding).rootLayout.rootView, 2)
                    )
                }
            }
            13->{
                // Same position guard as kind 4, applied to a country row.
                val index = (target as CountryViewHolder).bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }
                if (index != null) (argument as SpinnerCountryAdapter).onItemSelected(index)
            }
            14->{
                (target as DeveloperDSButtonFragment).requireViewModel()
                UiUtils.showMessage(argument as String)
            }
            15->{
                (target as ReviewImageAdapter).let{ adapter->
                    adapter.imageCallback?.let {
                        val template = argument as ImageTemplate
                        val fragment = it.fragment as WriteReviewFragment
                        val viewModel = fragment.requireViewModel()
                        val content = fragment.requireContext().getString(R.string.write_review_cancel_content)
                        val close = fragment.requireContext().getString(R.string.write_review_stay)
                        val canceled = fragment.requireContext().getString(R.string.write_review_cancel)
                        // Asks for confirmation with the cancel-content text and the stay and
                        // cancel labels; the CallbackAction is handed the fragment and this
                        // template.
                        UiUtils.showDialog(viewModel, null, null, content, null, close, canceled,
                            CallbackAction(26, fragment, template), null, 139)
                    }
                }
            }
            else->ArticleAttachmentCarouselViewHolder.a(target as (ArticleAttachmentItem) -> Unit, argument as ArticleAttachmentItem, v)
        }
    }


}
