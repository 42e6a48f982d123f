package app.bottomsheet

import androidx.appcompat.widget.AppCompatEditText
import androidx.lifecycle.MutableLiveData
import app.ui.binding.CheckoutFormBinding
import jalvitro.mobile.domain.model.template.ImageTemplate
import review.write.support.WriteReviewViewModel

/** The form's input field under the name ClickActionLambda kind 21 reads. */
val CheckoutFormBinding.inputEditText: AppCompatEditText get() = inputField

/** The attached images under the name ClickActionLambda kind 26 reads (= imageListModel). */
val WriteReviewViewModel.selectedImages: MutableLiveData<List<ImageTemplate>> get() = imageListModel

/** How many more images may be attached, under the name ClickActionLambda kind 26 writes (= maxImageCount). */
val WriteReviewViewModel.remainingImageCount: MutableLiveData<Int> get() = maxImageCount
