package app.card.ui

import app.api.PaymentRepository
import app.usecase.ScrapUseCase

/** The update-card holder's repository, as saveCardJob reads it (as CreateCardUseCase.api). */
val ScrapUseCase.api: PaymentRepository get() = repository
