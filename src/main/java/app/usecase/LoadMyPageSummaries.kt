/*
 * Builds the my-page summary pair by running the interest-status and ticket-count checks
 * concurrently over one shared repository bundle.
 */
package app.usecase

import app.api.MembersRepository
import app.api.MyRepository
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope

/**
 * 마이페이지 요약 획득
 *
 * 1. 관심정보 미등록 확인
 * 2. 이용권 갯수 확인
 */
class LoadMyPageSummaries(
    private val repositories: Repositories
) {
    data class Repositories(
        val accountRepository2: MyRepository,
        val memberRepository: MembersRepository
    )

    /**
     * Declared as a CoroutineScope extension, so callers need a scope receiver. coroutineScope
     * waits for both children. If either throws, the other is cancelled and the exception reaches
     * the caller.
     */
    suspend operator fun CoroutineScope.invoke() = coroutineScope<Pair<Boolean, Int>> {
        val interesting = async { FetchInterestingStatus(repositories)() }
        val ticketCount = async { FetchTicketCount(repositories)() }

        interesting.await() to ticketCount.await()
    }
}
