package app.home.cards

import androidx.recyclerview.widget.RecyclerView
import app.list.DiffListManager
import jalvitro.mobile.domain.model.template.TextTemplate
import kotlinx.coroutines.flow.StateFlow

/**
 * The consultation container card as its binding (TemplatePreviewBinding) reads it: the selected
 * tag is the shown template, the carousel pages snap in the pager, the tag chips are the link list,
 * and the "more" click hands on the selected template.
 */
typealias ConsultationTreatmentContainerCardModel = ConsultationTreatmentContainerCard

@Suppress("UNCHECKED_CAST")
val ConsultationTreatmentContainerCard.templatePrice: StateFlow<TextTemplate?>?
    get() = selectTag as? StateFlow<TextTemplate?>

val ConsultationTreatmentContainerCard.onTemplateClick: ((TextTemplate?) -> Unit)?
    get() = onClickMore?.let { onClick -> { template: TextTemplate? -> onClick(template); Unit } }

val ConsultationTreatmentContainerCard.pagerItems: DiffListManager
    get() = events

val ConsultationTreatmentContainerCard.linkItems: DiffListManager
    get() = solutionTags

val ConsultationTreatmentContainerCard.viewPool: RecyclerView.RecycledViewPool
    get() = recycledViewPool
