/*
 * Builds a developer test screen whose buttons open other destinations, copy session and push
 * tokens to the clipboard, request permissions, switch push delivery on or off and remove cached
 * files. Images picked from the gallery go to TestLandingViewModel.addImageTemplate. That method
 * emits a template event, and the view observer appends the template to the adapter's own list, so
 * the RecyclerView grows by one row without a full reload. The push handler is created in onCreate
 * and must exist before the push on/off buttons are used. One permission launcher serves both the
 * camera and notification requests and reacts only to a denial.
 */
package jalvitro.mobile.ui.screen.developer

import android.Manifest
import android.annotation.SuppressLint
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.content.res.ColorStateList
import android.graphics.Color
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.PermissionChecker
import androidx.core.net.toUri
import androidx.fragment.app.setFragmentResultListener
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.ItemTouchHelper
import com.google.android.material.chip.Chip
import com.google.firebase.messaging.FirebaseMessaging
import dagger.hilt.android.AndroidEntryPoint
import data.PrefStore
import databinding.FragmentTestLandingBinding
import developer.DeveloperItem
import developer.TemplateAction
import dialog.AlertDialogBus
import dialog.AlertDialogRequest
import jalvitro.mobile.domain.model.template.ImageTemplate
import app.ui.BaseFragment
import imagetemplate.ItemClickListener
import imagetemplate.SwipeCallback
import imagetemplate.TemplateAdapter
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import support.PushHandler
import support.PushHandlerFactory
import timber.log.Timber
import viewext.clickS
import java.io.File
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import javax.inject.Inject

@AndroidEntryPoint
class TestLandingFragment : BaseFragment<FragmentTestLandingBinding, TestLandingViewModel>() {

    override val viewModel by viewModels<TestLandingViewModel>()

    @Inject
    lateinit var pref: PrefStore

    /**
     * Assigned in onCreate from the factory's register call, so touching it before onCreate has
     * run throws UninitializedPropertyAccessException.
     */
    lateinit var pushHandler: PushHandler

    companion object {
        /**
         * Walks the tree depth first: it empties each subdirectory before deleting it, then
         * deletes the given file or directory itself.
         */
        fun deleteRecursively(file: File) {
            if (file.exists()) {
                // A null listing (not a directory, or an I/O error) returns at once, so the final
                // delete below is skipped for that path.
                for (each in file.listFiles() ?: return) {
                    if (each.isDirectory) deleteRecursively(each)
                    else each.delete()
                    // The path is logged after the delete attempt, whether or not that attempt
                    // succeeded.
                    Timber.i(each.path)
                }
            }
            // A missing file reaches this line too; delete then just returns false.
            file.delete()
        }

        /**
         * Resolves the named subfolder under the app cache dir and logs each entry's path; a
         * missing folder gives a null listing, so nothing is logged.
         */
        private fun clearCacheDirectory(context: Context, directoryName: String) {
            val cacheDir: File = File(context.cacheDir, directoryName)

            cacheDir.listFiles()?.let { files ->
                files.forEach { file ->
                    Timber.i(file.path)
                }
            }
        }
    }

    /**
     * Starts with an empty mutable list that the template-event observer appends to, so this list,
     * not templatesLiveData, is what the RecyclerView shows.
     */
    private val adapter = TemplateAdapter(emptyList<ImageTemplate>().toMutableList())

    /**
     * Registered as a field because activity-result launchers must be registered before the
     * fragment is started; the same launcher handles both the camera and notification permission
     * requests.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.RequestPermission()
    ) { isGranted: Boolean ->
        if (!isGranted) viewModel.showToast("권한을 허용해주세요")
    }
    /**
     * Opens a content picker; the callback gets null when the user cancels, and then nothing is
     * added.
     */
    private val galleryLauncher = registerForActivityResult(
        ActivityResultContracts.GetContent()
    ) { uri: Uri? ->
        uri?.let {
            // The picked content URI is stored as a string, with an empty second field.
            viewModel.addImageTemplate(ImageTemplate(it.toString(), ""))
        }
    }

    /**
     * On API 33 and above, when the system says a rationale is due, it first sends a confirm
     * dialog through AlertDialogBus whose positive action launches the request; otherwise it
     * launches the request directly.
     */
    fun requestNotificationPermission() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            if (shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                val title = getString(2132018178)
                val description = getString(2132018177)
                val message = "$title\n$description"
                val positive = requireContext().getString(2132018168)
                val negative = requireContext().getString(2132018167)
                AlertDialogBus.requests.send(
                    AlertDialogRequest(
                        message,
                        positive,
                        negative,
                        { permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS) },
                        null
                    )
                )
            } else {
                // Either this first-time path or the dialog's positive action ends up in the same
                // launcher callback.
                permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
            }
        } else {
            permissionLauncher.launch(Manifest.permission.POST_NOTIFICATIONS)
        }
    }

    /**
     * Both listeners just toast whatever the handler reports.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val factory = PushHandlerFactory.instance
        // Listeners are set on the shared factory instance before register is called, so they are
        // already in place when the handler is created.
        factory.setOnTokenListener { viewModel.showToast(it.toString()) }
        factory.setOnMessageListener { viewModel.showToast(it.toString()) }
        pushHandler = factory.register(this)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The swipe callback and the click listener together let a plain tap start a drag on the
        // tapped row.
        val swipeCallback = SwipeCallback(adapter)
        val recyclerView = binding.rvTemplates
        recyclerView.adapter = adapter
        val dragHelper = ItemTouchHelper(swipeCallback)
        dragHelper.attachToRecyclerView(recyclerView)
        recyclerView.addOnItemTouchListener(
            ItemClickListener { position ->
                binding.rvTemplates.findViewHolderForAdapterPosition(position)?.let {
                    // A null view holder, for example a position not yet laid out, is ignored.
                    dragHelper.startDrag(it)
                }
            }
        )

        // The view model sets the event and then clears it to null, so this observer skips nulls
        // and reacts only to ADD_IMAGE.
        viewModel.templateEvents.observe(viewLifecycleOwner) { event ->
            if (event != null && event.action == TemplateAction.ADD_IMAGE) {
                adapter.items.add(event.template)
                // The item goes at the end: with three rows, add makes the size 4 and row 3 is
                // reported as inserted.
                adapter.notifyItemInserted(adapter.items.size - 1)
            }
        }

        // Whatever bundle comes back under this request key is shown as a toast.
        setFragmentResultListener("result_identify_iamport") { _, bundle ->
            viewModel.showToast(bundle.toString())
        }

        binding.apply {
            tvLottieTitle.clickS { chip ->
                chip.findNavController().navigate(
                    TestLandingFragmentDirections.navigateToLottie()
                )
            }
            chipRegioncodeUi.clickS { chip ->
                chip.findNavController().navigate(
                    TestLandingFragmentDirections.navigateToRegionCode()
                )
            }
            btnCameraUpload.clickS {
                // When the permission is already granted, this button does nothing.
                if (PermissionChecker.checkSelfPermission(
                        requireContext(),
                        Manifest.permission.CAMERA
                    ) != PermissionChecker.PERMISSION_GRANTED
                ) {
                    permissionLauncher.launch(Manifest.permission.CAMERA)
                }
            }
            btnGalleryUpload.clickS {
                galleryLauncher.launch("image/*")
            }

            btnUploadFiles.clickS {
                // Navigation only happens when the session has an access token; otherwise
                // runIfLoggedIn shows a toast instead.
                runIfLoggedIn {
                    findNavController().navigate(
                        TestLandingFragmentDirections.navigateToUploadFileHost()
                    )
                }
            }

            btnCreateOneLink.clickS {
                findNavController().navigate(
                    TestLandingFragmentDirections.navigateToOneLinkWeb()
                )
            }

            btnCopyToken.clickS {
                val session = viewModel.getSession()
                // When the fragment is detached, context is null and the copy silently does
                // nothing.
                context?.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                    ClipData.newPlainText(
                        "token",
                        "accessToken : ${session.accessToken}"
                                + "\nrefreshToken : ${session.refreshToken}"
                    )
                )
            }

            btnCopyPushToken.clickS {
                // The token is fetched asynchronously; the copy and the toast happen only on
                // success, and a failure produces no feedback.
                FirebaseMessaging.getInstance().token.addOnSuccessListener { token ->
                    context?.getSystemService(ClipboardManager::class.java)?.setPrimaryClip(
                        ClipData.newPlainText("push token", "FCM token : $token")
                    )
                    viewModel.showToast("PUSH 토큰 복사 완료")
                }
            }

            btnRefreshTime.clickS {
                btnRefreshTime.text =
                    SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault()).format(Date())
            }

            btnOpenSource.clickS {
                findNavController().navigate(
                    TestLandingFragmentDirections.navigateToOpenSource()
                )
            }

            btnRemoveIntroFile.clickS {
                // Runs on the IO dispatcher because deleteRecursively removes the entire cache
                // directory, including the directory itself, file by file.
                lifecycleScope.launch(Dispatchers.IO) {
                    context?.cacheDir?.let { deleteRecursively(it) }
                }
            }

            btnFindCache.clickS {
                // Despite the helper's name, this only logs the files in that cache subfolder.
                clearCacheDirectory(requireContext(), "image_manager_disk_cache")
            }

            btnNaverNavi.clickS {
                try {
                    // Check if Naver Map is installed
                    val packageName = "com.nhn.android.nmap"
                    // getPackageInfo throws when the package is absent, which sends control to the
                    // catch block before any intent is built.
                    requireContext().packageManager.getPackageInfo(packageName, 0)

                    // Example place to search
                    val queryLocation = "서울특별시 강남구 삼성동 코엑스"

                    // Construct the Naver Map URI
                    val uri = "nmap://search?query=$queryLocation&appname=${requireContext().packageName}".toUri()
                    // Pinning the package keeps the intent from resolving to any other app that
                    // handles this scheme.
                    val intent = Intent(Intent.ACTION_VIEW, uri).apply {
                        setPackage(packageName)
                    }

                    startActivity(intent)
                } catch (e: Exception) {
                    // Naver Map not installed, prompt user to install it
                    val marketUri = "market://details?id=com.nhn.android.nmap".toUri()
                    // This fallback intent opens the store page for the same package.
                    val marketIntent = Intent(Intent.ACTION_VIEW, marketUri)
                    startActivity(marketIntent)

                    e.printStackTrace()
                }
            }

            btnUpdatePopup.clickS { chip ->
                chip.findNavController().navigate(
                    TestLandingFragmentDirections.navigateToUpdatePopup()
                )
            }

            btnRecommend.clickS { chip ->
                chip.findNavController().navigate(
                    TestLandingFragmentDirections.navigateToRecommend()
                )
            }

            btnTestBottomsheet.clickS {
                findNavController().navigate(
                    TestLandingFragmentDirections.navigateToTestBottomSheet()
                )
            }

            btnCurrentImage.clickS {
                viewModel.showToast("${adapter.itemCount}")
            }

            btnCheckPushState.clickS {
                requestNotificationPermission()
            }

            btnPushOn.clickS {
                pushHandler.setEnabled(true)
            }

            btnPushOff.clickS {
                pushHandler.setEnabled(false)
            }

            // Both certificate buttons open the same destination and differ only in the boolean
            // argument.
            btnCertificateUnified.clickS {
                findNavController().navigate(
                    TestLandingFragmentDirections.navigateToCertificate(false)
                )
            }

            btnCertificateSms.clickS {
                findNavController().navigate(
                    TestLandingFragmentDirections.navigateToCertificate(true)
                )
            }

            btnRefundRequest.clickS { chip ->
                chip.findNavController().navigate(TestLandingFragmentDirections.navigateToRefund())
            }

            btnRefundAccount.clickS { chip ->
                chip.findNavController().navigate(
                    TestLandingFragmentDirections.navigateToAddAccount(true)
                )
            }
        }

        // Adds one half-transparent yellow chip per DeveloperItem entry, in enum order, and hands
        // each click to that entry's onClick with this fragment.
        DeveloperItem.values().forEach { developerItem ->
            Chip(requireContext(), null).apply {
                chipBackgroundColor = ColorStateList.valueOf(Color.YELLOW)
                alpha = 0.5F
                text = developerItem.title
                setOnClickListener { developerItem.onClick(this@TestLandingFragment) }
                binding.chipGroupDeveloper.addView(this)
            }
        }
    }

    /**
     * Guards an action behind the session's hasAccessToken flag: without a token it shows a toast
     * and returns without calling the action.
     */
    private fun runIfLoggedIn(action: () -> Unit) {
        if (!viewModel.getSession().hasAccessToken) {
            viewModel.showToast("로그인이 필요한 기능입니다")
            return
        }
        action()
    }
}
