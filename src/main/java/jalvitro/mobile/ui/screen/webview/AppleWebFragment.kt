/*
 * Hosts a WebView that loads the URL passed under "extra_url" and hides the bottom bar while
 * shown. When that argument is missing or empty, a dialog whose confirm goes back is shown
 * instead. Loading does not stop there: the JavaScript bridge is still wired to the view model,
 * and device, app and session values are still gathered. These values are the Android ID, version
 * name, user id, locale country, access token and session id, and they go to loadConfiguration.
 * Pause and resume are forwarded to the WebView.
 */
package jalvitro.mobile.ui.screen.webview

import android.content.pm.PackageManager
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.core.app.LocaleManagerCompat
import androidx.fragment.app.viewModels
import appleweb.AppleWebViewModel
import app.ui.HiltBaseFragment as BaseFragment
import dagger.hilt.android.AndroidEntryPoint
import bindings.AppleWebBinding as FragmentAppleWebBinding
import jalvitro.mobile.R
import java.util.Locale

@AndroidEntryPoint
class AppleWebFragment : BaseFragment(R.layout.fragment_apple_web) {

    val viewModel: AppleWebViewModel by viewModels()
    override val navigator get() = viewModel

    /**
     * WebView.onPause pauses work such as animations while the fragment is not in the foreground.
     * onResume undoes it.
     */
    override fun onPause() {
        super.onPause()
        (binding as FragmentAppleWebBinding).wvApple.onPause()
    }

    override fun onResume() {
        super.onResume()
        (binding as FragmentAppleWebBinding).wvApple.onResume()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setBottomBarVisible(false)

        var versionName: String? = ""
        // A null arguments bundle and a missing key both end up as "", which takes the dialog
        // path.
        val url = arguments?.getString("extra_url") ?: ""
        if (url.isEmpty()) {
            viewModel.showDialog(
                message = getString(2132018184),
                onConfirm = { requireActivity().onBackPressedDispatcher.onBackPressed() }
            )
        } else {
            (binding as FragmentAppleWebBinding).wvApple.loadUrl(url)
        }

        (binding as FragmentAppleWebBinding).wvApple.setupBridge({ viewModel.onBridgeEvent(it) }, viewModel.bridgeHandlers)

        val androidId: String = Settings.Secure.getString(requireContext().contentResolver, Settings.Secure.ANDROID_ID)

        val packageContext = requireContext()
        try {
            // If the package lookup throws NameNotFoundException, versionName keeps its initial
            // "".
            versionName = packageContext.packageManager.getPackageInfo(packageContext.packageName, 0).versionName
        } catch (e: PackageManager.NameNotFoundException) {
            // the version name stays empty
        }

        val userId = viewModel.preferences.getUserId()

        // The first system locale is used, and Locale.getDefault() is the fallback when get(0)
        // yields null.
        val locale: Locale = LocaleManagerCompat.getSystemLocales(requireContext()).get(0) ?: Locale.getDefault()
        // For a locale such as en-US this is "US". A language-only locale gives "".
        val country = locale.country

        (binding as FragmentAppleWebBinding).wvApple.loadConfiguration(
            viewModel.urlConfiguration,
            viewModel.preferences.getString("access_token"),
            viewModel.session.sessionId,
            androidId,
            country!!,
            versionName,
            userId
        )
    }
}
