package app.ui.binding

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import jalvitro.mobile.domain.model.review.WriteReviewContent
import jalvitro.mobile.model.component.InputChangedModel
import jalvitro.mobile.model.component.TitleBarModel
import review.write.support.WriteReviewViewModel

// The names WriteReviewBinding uses on its included bindings and its view model.

/** The max-length input box's model (variable 34). */
fun InputFieldBinding.setModel(model: InputChangedModel?) = setInputModel(model)

/** The writable review event include's content (variable 38). */
fun ReviewContentBinding.setModel(model: WriteReviewContent?) = setContent(model)

/** The appbar include's title bar model. */
fun AppbarMyBinding.setModel(model: TitleBarModel?) = setTitleBarModel(model)

fun WriteReviewViewModel.currentViewType() = getViewType()

/** The review text input. */
val WriteReviewViewModel.reviewInputModel get() = contentInputModel

/** The second input (tip). */
val WriteReviewViewModel.eventInputModel get() = tipInputModel

/** The hospital of the review, read when the view model is bound. */
val WriteReviewViewModel.hospitalName: LiveData<String?>
    get() = MutableLiveData(writeReviewContent.value?.require?.hospitalName)

/** A plain text as WriteReviewBinding sets the hospital name (the text comes formatted already). */
internal fun android.widget.TextView.setFormattedText(text: String?, @Suppress("UNUSED_PARAMETER") formatArgs: Any?) =
    app.core.setText(this, text)
