/*
 * Runs one of several fade animations on the favorite button and the available-ticket text, chosen
 * by caseIndex when the object is invoked as a () -> Unit. Cases 0, 6 and else fade the button in,
 * and cases 1 and 4 fade the text in. Chaining works by passing a fresh HomeFragmentAction onward:
 * case 2 attaches a case-1 action to its fade-out's end, and cases 7 and 3 pass case-0 and
 * else-branch actions to fadeOut.
 */
package app.ui.actions

import android.view.View
import app.support.TaskRunnable
import app.ui.binding.SwipeRefreshListBinding
import jalvitro.mobile.ui.screen.home.HomeFragment

class HomeFragmentAction(private val fragment: HomeFragment, private val binding: SwipeRefreshListBinding,private val caseIndex : Int) : () -> Unit {
    override fun invoke() {
        // Inside fragment.apply the fragment's own (untyped) binding would shadow this one.
        val binding = this.binding
        when(caseIndex){
            0-> fragment.apply {

                HomeFragment.fadeInButton(this, binding.btnFavorite)

            }
            1-> fragment.apply {

                HomeFragment.fadeInText(this, binding.tvAvailableTicket)

            }
            2-> fragment.apply {

                // Fade the favorite button out, then show the ticket text
                val duration = 500L
                // A button that is already gone is not animated, and case 1 runs at once so the
                // ticket text still appears.
                if (binding.btnFavorite.visibility == View.GONE) {
                    HomeFragmentAction(fragment, binding, 1).invoke()
                } else {
                    // Alpha and visibility are reset first, so the fade always starts from fully
                    // shown, even if an earlier animation left it partly faded.
                    binding.btnFavorite.alpha = 1f
                    binding.btnFavorite.visibility = View.VISIBLE
                    binding.btnFavorite.animate()
                        .alpha(0f)
                        .setDuration(duration)
                        .withEndAction(TaskRunnable(9,binding.btnFavorite,HomeFragmentAction(fragment, binding,1)))
                        .start()

                }

            }
            3-> fragment.apply {
                HomeFragment.fadeOut(binding.tvAvailableTicket, HomeFragmentAction(fragment, binding, 8))
            }
            4-> fragment.apply {
                HomeFragment.fadeInText(this, binding.tvAvailableTicket)


            }
            5-> fragment.apply {
                HomeFragment.fadeOut(binding.tvAvailableTicket, null)
            }
            6-> fragment.apply {

                HomeFragment.fadeInButton(this, binding.btnFavorite)

            }

            7-> fragment.apply {
                HomeFragment.fadeOut(binding.tvAvailableTicket, HomeFragmentAction(fragment, binding, 0))


            }
            else-> HomeFragment.fadeInButton(fragment, binding.btnFavorite)
        }
    }
}
