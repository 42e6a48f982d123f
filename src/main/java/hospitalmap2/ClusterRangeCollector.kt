/*
 * Asks the view model for clusters at each level in range, in order, and appends every non-null
 * result's clusters to its shared list.
 */
package hospitalmap2

import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull

class ClusterRangeCollector(
	val range: IntRange,
	val viewModel: HospitalMapViewModel
) {
	suspend fun run() {
		range.asFlow()
			.map { length: Int -> viewModel.getClustersByDataLevel(length) }
			.mapNotNull { it }
			.map { it.clusterResults }
			.collect { viewModel.clusters.addAll(it) }
	}
}
