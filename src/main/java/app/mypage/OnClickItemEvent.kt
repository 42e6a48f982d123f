/*
 * Carries the question model of a tapped list item, as a BaseAdapterHolder.
 */
package app.mypage

import jalvitro.mobile.domain.model.ui.my.QuestionContentModel

data class OnClickItem(val data: QuestionContentModel) : BaseAdapterHolder()
