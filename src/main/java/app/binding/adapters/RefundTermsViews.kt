package app.binding.adapters

import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.FragmentRefundTermsBinding

// The refund-terms screen's check boxes under their view names. The binding's constructor takes
// them in field-name order (check_all, check_privacy_terms, check_refund_terms; the view ids run
// in the same order), so first/second/third are all/privacy/refund.

val FragmentRefundTermsBinding.checkAll: AppCompatCheckBox get() = firstCheckBox

val FragmentRefundTermsBinding.checkPrivacyTerms: AppCompatCheckBox get() = secondCheckBox

val FragmentRefundTermsBinding.checkRefundTerms: AppCompatCheckBox get() = thirdCheckBox
