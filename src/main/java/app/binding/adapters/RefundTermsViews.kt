package app.binding.adapters

import androidx.appcompat.widget.AppCompatCheckBox
import app.ui.binding.FilterFormBinding2

// The refund-terms screen's check boxes under their view names. The binding's constructor takes
// them in field-name order (check_all, check_privacy_terms, check_refund_terms; the view ids run
// in the same order), so first/second/third are all/privacy/refund.

val FilterFormBinding2.checkAll: AppCompatCheckBox get() = firstCheckBox

val FilterFormBinding2.checkPrivacyTerms: AppCompatCheckBox get() = secondCheckBox

val FilterFormBinding2.checkRefundTerms: AppCompatCheckBox get() = thirdCheckBox
