package app.card.ui

import app.api.PaymentRepository
import app.usecase.ScrapUseCase

/** The update-card holder's repository, as saveCardJob reads it (as CouponRepositoryHolder2.api). */
val ScrapUseCase.api: PaymentRepository get() = repository
