package app.usecase

import app.api.ReportRepository as ReservationRepository

// Its only in-build caller, ReportMembersViewModel (deleteReportMembersUseCase), deletes member reports through the report repository.
class ReservationUseCase(val repository: ReservationRepository) {
}
