/*
 * Drives the review-writing screen. It creates the media and image picker launchers in onCreate.
 * In onViewCreated it connects the binding's lists, rating bar, input fields and touch handling to
 * the view model and to action objects built with an integer argument. Attached images live in an
 * adapter owned by the fragment, and two ItemTouchHelpers built on one drag callback share it.
 * View-model LiveData is observed with the view lifecycle, coroutines run on the view lifecycle
 * scope, and edited photos come back through the "photoEditComplete" fragment result.
 */
package jalvitro.mobile.ui.screen.review.write

import android.os.Bundle
import android.view.View
import android.view.animation.AnimationUtils
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearSnapHelper
import androidx.recyclerview.widget.SnapHelper
import app.actions.ListenerAction
import app.mypage.SwitchAction
import androidx.activity.OnBackPressedCallback as BackPressCallback
import app.viewstate.ViewStateBinder
import app.bindings.RatingListener
import app.binding.adapters.ClickDispatcher
import app.clicks.setOnViewClickListener
import app.common.ImagePickerLauncherHolder
import app.common.MediaPickerHolder
import app.ui.actions.BackPressHandler
import app.ui.actions.CallbackDispatcher as FragmentResultHandler
import app.ui.actions.ViewTouchHandler
import app.imageattach.ImageAttachAdapter
import app.imageattach.ItemDragCallback
import app.imageattach.ItemTouchListener
import app.imagepicker.ImagePickerRequest
import app.imagepicker.MediaPickerDispatcher
import app.listeners.PickerListener
import app.results.FragmentResults
import app.ui.extensions.LiveDataObserver
import app.ui.setBackCallback
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.launch
import review.write.support.EventAction
import review.write.support.EditFilesLoader
import review.write.support.FragmentTouchHelperHolder
import review.write.support.HiltWriteReviewFragment
import review.write.support.LifecycleStateCollector
import review.write.support.ObserverAction
import app.explore.ui.FunctionObserver
import review.write.support.WriteReviewStartedCollector
import review.write.support.WriteReviewViewModel
import androidx.databinding.ViewDataBinding
import app.ui.binding.DetailContentBinding
import app.ui.binding.InputFieldBinding

class WriteReviewFragment : HiltWriteReviewFragment() {
    /**
     * Scoped to this fragment by viewModels(), so it survives configuration changes but not the
     * fragment's final destruction.
     */
    val viewModel: WriteReviewViewModel by viewModels()
    lateinit var imagePicker: MediaPickerDispatcher
    /**
     * Reset to 0 whenever updateRatingLabel falls back to the default text.
     */
    var last = 0
    /**
     * Cleared in onDestroy.
     */
    var isBtnSave = false
    /**
     * Created once per fragment instance and reused across view recreations; onDestroyView
     * detaches it from each old RecyclerView.
     */
    val adapter = ImageAttachAdapter(emptyList<Any>().toMutableList())
    /**
     * Null when nothing is pending, so the safe call in onDestroy skips it; otherwise it is
     * cancelled there.
     */
    var job: Deferred<*>? = null
    val security = 10000L
    lateinit var mediaPicker: ImagePickerRequest

    /**
     * Returns the same instance as viewModel, so code going through navigator and code using
     * viewModel share one state.
     */
    override val navigator: WriteReviewViewModel
        get() = viewModel

    // fragment_write_reveiw's binding (DataBinderMapperImpl: WriteReviewBinding, a DetailContentBinding).
    private val ViewDataBinding.nsvRoot get() = (this as DetailContentBinding).nestedScroll
    private val ViewDataBinding.leftInclude get() = (this as DetailContentBinding).leftInclude
    private val ViewDataBinding.rightInclude get() = (this as DetailContentBinding).rightInclude
    private val ViewDataBinding.ratingBar get() = (this as DetailContentBinding).ratingBar
    private val InputFieldBinding.etInput get() = inputField

    /** The screen's title bar (its back event). */
    private val WriteReviewViewModel.toolbar get() = titleBarModel

    /**
     * Resolves five string resources on every call, so the index given to updateRatingLabel must
     * be 0 to 4; index 2, for example, picks the third entry.
     */
    fun ratingLabels(): List<String> =
        listOf(2132019355, 2132019356, 2132019357, 2132019358, 2132019359).map { getString(it) }

    /**
     * With animate true it shows the label for index and plays the pop animation. Otherwise it
     * resets last to 0 and shows a separate default text without animating. The animation is
     * loaded in both cases, and requireContext throws if the fragment is detached.
     */
    fun updateRatingLabel(index: Int, animate: Boolean) {
        val animation = AnimationUtils.loadAnimation(requireContext(), jalvitro.mobile.R.anim.rating_label_pop)
        if (animate) {
            binding.tvRatingLabel.text = ratingLabels()[index]
            binding.tvRatingLabel.startAnimation(animation)
        } else {
            last = 0
            binding.tvRatingLabel.text = getString(2132019354)
        }
    }

    /** Loads the edited photos the photo editor hands back under "editFiles". */
    suspend fun editFiles(bundle: Bundle) = EditFilesLoader(bundle, this).load()

    /**
     * A custom getter, so each read builds a new BackPressHandler instead of reusing one.
     */
    override val onBackPressedCallback: BackPressCallback get() = BackPressHandler(this, 10)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Listeners are set on each holder before the launcher or request is created from this
        // fragment.
        val mediaPickerInstance = MediaPickerHolder.getInstance()
        mediaPickerInstance.onSelectListener = PickerListener(2)
        mediaPickerInstance.onCancelListener = PickerListener(3)
        imagePicker = mediaPickerInstance.createLaunchers(this@WriteReviewFragment)

        val launcherInstance = ImagePickerLauncherHolder.getInstance()
        launcherInstance.onSelectListener = PickerListener(4)
        mediaPicker = launcherInstance.createRequest(this@WriteReviewFragment, true)
    }

    override fun onDestroy() {
        super.onDestroy()

        // Runs after the base onDestroy: the save flag is cleared and the deferred job is
        // cancelled so it does not keep running for a destroyed fragment.
        this.isBtnSave = false

        job?.cancel()
    }

    override fun onDestroyView() {
        // Done before super so the RecyclerView, which registered itself on the long-lived
        // adapter, is unregistered and the old view is not kept reachable through the adapter.
        binding.rvImages.setAdapter(null)
        super.onDestroyView()
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        super.onViewCreated(view, savedInstanceState)
        val screenBinding = this.binding
        setBackCallback(this, SwitchAction(screenBinding, 15))

        setOnViewClickListener(screenBinding.viewAdd, ClickDispatcher(this, 25))

        val recyclerView = screenBinding.rvEventOptions
        ViewStateBinder.bindRecycler(recyclerView, navigator.eventOptionItems)

        // 어댑터 선언
        val adapter = this.adapter

        // One drag callback backs two ItemTouchHelpers. The first is attached to the image list
        // directly; the second is only handed to the touch listener through
        // FragmentTouchHelperHolder.
        val callback = ItemDragCallback(adapter)
        val itemTouchHelper = ItemTouchHelper(callback)

        val recyclerImage = screenBinding.rvImages
        itemTouchHelper.attachToRecyclerView(recyclerImage)
        recyclerImage.setAdapter(adapter)

        val itemTouchHelper2 = ItemTouchHelper(callback)
        recyclerImage.addOnItemTouchListener(ItemTouchListener(FragmentTouchHelperHolder(this, itemTouchHelper2)))

        adapter.onItemClickListener = ListenerAction(this, 20)

        recyclerImage.setOnTouchListener(ViewTouchHandler(this, 4))

        // LinearSnapHelper settles flings on the evaluation list at the item nearest its center.
        val snapHelper: SnapHelper = LinearSnapHelper()
        val recyclerView2 = screenBinding.rvEvaluation
        snapHelper.attachToRecyclerView(recyclerView2)
        ViewStateBinder.bindRecycler(recyclerView2, navigator.evaluationItems)

        this.binding.leftInclude.etInput.setOnFocusChangeListener(review.write.support.InputFocusAction(this, 4))

        screenBinding.ratingBar.setOnRateChangedListener(RatingListener(this, 26))

        // 입력창 밖을 터치하면 처리되는 뷰 목록
        val inputViews = arrayOf<View>(screenBinding.leftInclude.etInput, screenBinding.rightInclude.etInput)
        // Touches on the scroll root are handled together with the input fields of both the left
        // and right includes.
        screenBinding.nsvRoot.setOnTouchListener(ViewTouchHandler(inputViews, 5))

        val reviewViewModel = navigator
        // Observers use the view lifecycle owner, so they are removed when the view is destroyed
        // and added again on the next onViewCreated without doubling up.
        reviewViewModel.anyEventChannel.observe(getViewLifecycleOwner(), FunctionObserver(8, ObserverAction(this, 1)))
        reviewViewModel.stateValue.observe(getViewLifecycleOwner(), FunctionObserver(8, ObserverAction(this, 2)))
        reviewViewModel.postIconUrl.observe(getViewLifecycleOwner(), FunctionObserver(8, ObserverAction(this, 3)))
        reviewViewModel.looperValue.observe(getViewLifecycleOwner(), FunctionObserver(8, ObserverAction(this, 4)))

        val searchIconUrl = reviewViewModel.searchIconUrl
        searchIconUrl.observe(getViewLifecycleOwner(), LiveDataObserver(EventAction(this, 1), searchIconUrl))

        val actionIconUrl = reviewViewModel.actionIconUrl
        actionIconUrl.observe(getViewLifecycleOwner(), LiveDataObserver(EventAction(this, 0), actionIconUrl))

        // Cancelled with the view's lifecycle scope in onDestroyView.
        getViewLifecycleOwner().lifecycleScope.launch { LifecycleStateCollector(this@WriteReviewFragment, reviewViewModel).collect() }

        navigator.toolbar.onBackEvent = ObserverAction(this, 0)

        getViewLifecycleOwner().lifecycleScope.launch(block = WriteReviewStartedCollector(this))

        // Listens for results posted under photoEditComplete; the sender must use exactly this
        // key.
        FragmentResults.setResultListener(this, "photoEditComplete", FragmentResultHandler(this, 16))
    }

    companion object {
        const val defaultIndex = 0
    }
}
