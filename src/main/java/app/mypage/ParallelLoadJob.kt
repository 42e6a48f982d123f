package app.mypage

import app.mypage.MyInfoSnsViewModel as MyInfoViewModel

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

// Runs both loads concurrently in the given scope and waits for both to finish.
suspend fun CoroutineScope.parallelLoad(viewModel: MyInfoViewModel) {
    // If either load throws, awaitAll rethrows without waiting for the other.
    awaitAll(
        async { viewModel.startFlow() },
        async { viewModel.load() }
    )
}
