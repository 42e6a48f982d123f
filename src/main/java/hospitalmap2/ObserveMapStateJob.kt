/*
 * Collects the view model's map state into an ItemClickListener built with the fragment and kind
 * 8.
 */
package hospitalmap2

import app.ui.layout.ItemClickListener
import jalvitro.mobile.ui.screen.map.HospitalMapFragment

class ObserveMapStateJob(
    private val fragment: HospitalMapFragment
) {
    suspend fun run() {
        val k1 = fragment
        val collector = ItemClickListener(k1, 8)
        k1.viewModel.state.collect(collector)
    }
}
