package reservation

import jalvitro.mobile.domain.model.DataModelMapper
import jalvitro.mobile.ui.component.reservation.VerticalRecyclerViewReservationStateContainer
import app.logging.Logger2 as PoolRegistry

/**
 * 특정 컨테이너의 "더 보기(Load More)" 기능
 *
 * - 현재 pageable의 `next` URL이 존재하면, 해당 다음 페이지를 불러와 기존 RecyclerView 리스트에 추가
 * - `containerIndex`에 해당하는 컨테이너의 recyclerViewState에만 데이터 적용
 * - 최신 리스트 + 새 페이지 리스트를 합쳐 submitList 호출
 * - 새로운 요청의 pageable 정보를 viewModel.pageable에 반영
 *
 * @param containerIndex LoadMore 결과를 반영할 대상 컨테이너 인덱스
 */
internal suspend fun ReservationViewModel.ReservationLoadMore(containerIndex: Long) {
    // With no pageable, or an empty next URL, this returns without a request, so the last page
    // ends paging.
    val nextUrl = this.pageable?.next?.takeIf { it.isNotEmpty() } ?: return

    // Throws if containerIndex is outside contentStates.a or that entry is not a reservation
    // container.
    val recyclerViewState = (contentStates.items[containerIndex.toInt()] as VerticalRecyclerViewReservationStateContainer).recyclerViewState
    PoolRegistry.debug(":::::call Loadmore Reservation$nextUrl")
    reservationsNextUseCase.fetchReservationsNext(next = nextUrl).onSuccess { pages ->
        val contents = DataModelMapper.convert(pages)
        val newList = toContentCards(contents)
        val original = recyclerViewState.currentList()

        PoolRegistry.debug(contents.toString())
        // Appends to the list as it stands when the response arrives, so rows submitted during the
        // request are kept.
        recyclerViewState.submitList(original + newList, null)
        // Set only on success, so after a failure the same next URL is retried on the next
        // load-more.
        this.pageable = pages.pageable
    }
}
