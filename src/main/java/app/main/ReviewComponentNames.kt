package app.main

// The review screens' classes under names the written-out view-model component can use:
// inside that component `app` is the app component, so `app.`-qualified class names don't resolve.
internal typealias ReviewListViewModelOfMyReviews = app.review.ReviewListViewModel
internal typealias ReviewDetailScreenViewModel = app.review.detail.ReviewDetailViewModel
internal typealias ReviewDetailUseCaseOfDetail = app.usecase.ReviewDetailUseCase
internal typealias ReportMembersUseCaseOfDetail = app.usecase.ReportMembersUseCase
internal typealias ReviewActionUseCaseOfDetail = app.review.action.ReviewActionUseCase
internal typealias ImagesUseCaseOfWriteReview = app.usecase.ImagesUseCase
internal typealias RequestModifyReviewUseCaseOfWriteReview = app.usecase.RequestModifyReviewUseCase
internal typealias ValidateProfileUseCaseOfWriteReview = app.usecase.ValidateProfileUseCase
internal typealias LanleVexTargetUseCaseOfReceipt = app.usecase.LanleVexTargetUseCase
internal typealias SearchHospitalViewModelOfReceipt = app.search.SearchHospitalViewModel
internal typealias HospitalSearcherOfReceipt = app.usecase.HospitalSearcher
