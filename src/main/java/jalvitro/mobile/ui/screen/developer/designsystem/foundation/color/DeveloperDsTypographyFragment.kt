/*
 * Shows a catalogue of text styles. Once the view exists it appends six sections, each a header
 * line followed by one line per entry of a style enum, with each line drawn in that entry's own
 * text appearance. Around that sits the same hand-written Hilt wiring as the other screens here: a
 * context wrapper made once on attach, a lazily built component checked against
 * TypographyFragmentInjector, a wrapped inflater, and a TypographyViewModel resolved through the
 * Hilt factory on first use.
 */
package jalvitro.mobile.ui.screen.developer.designsystem.foundation.color

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.text.SpannableString
import android.text.style.UnderlineSpan
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import app.ui.AppViewModel
import app.ui.BaseToolbarFragment
import color.TypographyFragmentInjector
import colors.ColorResolver
import colors.ContextColors
import dagger.hilt.internal.GeneratedComponentManager
import contextfix.GetContextFix
import app.ui.binding.LinearBindingBase
import kotlin.enums.EnumEntries
import dagger.hilt.android.internal.managers.FragmentComponentManager
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import support.FragmentSupport
import typography.BodyStyle
import typography.CaptionStyle
import typography.EtcStyle
import typography.HeadingStyle
import typography.ThumbnailStyle
import typography.TypographyStyle
import typography.TypographyViewModel
import typography.UnderlineStyle
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories as HiltViewModelFactory

class DeveloperDsTypographyFragment : BaseToolbarFragment(2131559076), GeneratedComponentManager<Any> {

    /**
     * Built once on attach. requireContext() goes through the overridden getContext, so every
     * TextView made below uses this wrapper.
     */
    private var componentContext: FragmentContextWrapper? = null
    /**
     * Taken from the base context alongside componentContext. When true, getContext returns the
     * cached wrapper even after detach.
     */
    private var disableGetContextFix = false
    /**
     * Volatile so the unlocked check in generatedComponent sees a manager created by another
     * thread.
     */
    @Volatile
    private var componentManager: FragmentComponentManager? = null
    private val componentManagerLock = Any()
    /**
     * Ensures the injector check runs only once across both onAttach overloads.
     */
    private var injected = false
    private val viewModelLazy: ViewModelLazy<TypographyViewModel>

    /**
     * The store, extras and factory all come from this fragment, so the Hilt factory below is
     * used. Nothing is built until viewModel() is first called.
     */
    init {
        val ownerProducer: () -> ViewModelStoreOwner = { this }
        val owner = lazy(LazyThreadSafetyMode.NONE) { ownerProducer() }
        viewModelLazy = FragmentSupport.createViewModelLazy(
            this,
            TypographyViewModel::class,
            { owner.value.viewModelStore },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelCreationExtras
                    ?: CreationExtras.Empty
            },
            {
                (owner.value as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                    ?: defaultViewModelProviderFactory
            },
        )
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        initializeComponentContext()
        if (!injected) {
            injected = true
            // Nothing to inject; the cast only checks the component.
            (generatedComponent() as TypographyFragmentInjector).javaClass
        }
    }

    /**
     * Once a wrapper exists, the activity behind it must be the one now passed, or checkState
     * throws.
     */
    override fun onAttach(activity: Activity) {
        super.onAttach(activity)
        val contextWrapper = componentContext
        FragmentSupport.checkState(
            contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) === activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        )
        initializeComponentContext()
        if (!injected) {
            injected = true
            (generatedComponent() as TypographyFragmentInjector).javaClass
        }
    }

    /**
     * Double-checked locking keeps this to a single FragmentComponentManager.
     */
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(componentManagerLock) {
                if (componentManager == null) {
                    componentManager = FragmentComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }

    /**
     * Null while detached unless the fix is disabled; otherwise the wrapper is created if needed
     * and returned.
     */
    override fun getContext(): Context? {
        if (super.getContext() == null && !disableGetContextFix) {
            return null
        }
        initializeComponentContext()
        return componentContext
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory
        get() = HiltViewModelFactory.getFragmentFactory(this, super.defaultViewModelProviderFactory)

    /**
     * Clones the inflater over the wrapper so inflated views see the Hilt context.
     */
    override fun onGetLayoutInflater(savedInstanceState: Bundle?): LayoutInflater {
        val inflater = super.onGetLayoutInflater(savedInstanceState)
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sections are appended in call order, so the screen lists Heading, Body, Caption,
        // Thumbnail, Underline and then Etc, top to bottom.
        addSection(
            title = "Heading",
            items = HeadingStyle.entries,
            delegate = false
        )
        addSection(
            title = "Body",
            items = BodyStyle.entries,
            delegate = false
        )
        addSection(
            title = "Caption",
            items = CaptionStyle.entries,
            delegate = false
        )
        addSection(
            title = "Thumbnail",
            items = ThumbnailStyle.entries,
            delegate = false
        )
        // Only this section passes true, which underlines every one of its lines.
        addSection(
            title = "Underline",
            items = UnderlineStyle.entries,
            delegate = true
        )
        addSection(
            title = "Etc",
            items = EtcStyle.entries,
            delegate = false
        )
    }

    override fun viewModel(): AppViewModel {
        return viewModelLazy.value
    }

    override val navigator: AppViewModel get() = viewModel()

    /**
     * Effective only on the first call; later calls keep the existing wrapper and flag.
     */
    fun initializeComponentContext() {
        if (componentContext == null) {
            val context = super.getContext()
            componentContext = FragmentComponentManager.createContextWrapper(context, this) as FragmentContextWrapper
            disableGetContextFix = GetContextFix.isDisabled(super.getContext())
        }
    }

    /**
     * Every enum passed in must implement TypographyStyle. The cast to Iterable<TypographyStyle>
     * is unchecked, so a mismatch fails only at run time, when an entry's fields are read. Views
     * are appended to the binding's container, which requires the binding to be a
     * LinearBindingBase; otherwise the cast throws. The fragment must also be attached, or
     * requireContext() throws.
     */
    @Suppress("UNCHECKED_CAST")
    fun addSection(
        title: String,
        items: EnumEntries<*>,
        delegate: Boolean
    ) {
        val textView = TextView(requireContext()).apply {
            text = title
            // The color is set before the text appearance; if the appearance defines a text color,
            // that color replaces this one.
            setTextColor(ColorResolver.resolveColor(requireContext(), 2131100693))
            setTextAppearance(2132083278)
            setBackgroundColor(ContextColors.getColor(requireContext(), 2131099766))
            // Converts 10dp to pixels, rounding to nearest. For example, at density 2.0 the sum is
            // 20.5, which truncates to 20 px.
            val padding = (10 * resources.displayMetrics.density + 0.5f).toInt()
            setPadding(padding, padding, padding, padding)
            layoutParams = LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
            )
        }
        (binding as LinearBindingBase).container.addView(textView)
        (items as Iterable<TypographyStyle>).forEach {
            // Each entry yields one full-width line, for example a style named Title with weight
            // Bold and size 20 reads "Title | Bold | 20dp".
            val textView = TextView(requireContext()).apply {
                val text = "${it.styleName} | ${it.fontWeight} | ${it.fontSizeDp}dp"
                // The span runs from 0 to text.length, so the whole line is underlined, not just
                // the style name.
                if (delegate) {
                    val spannableString = SpannableString(text)
                    spannableString.setSpan(
                        UnderlineSpan(),
                        0,
                        text.length,
                        0
                    )
                    this@apply.text = spannableString
                } else {
                    this@apply.text = text
                }
                // Applying the entry's appearance afterwards lets that style override this color
                // if it sets one, so the sample shows the style as defined.
                setTextColor(ColorResolver.resolveColor(requireContext(), 2131100684))
                setTextAppearance(it.textAppearance)
                val params = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                )
                params.setMargins(16, 16, 16, 16)
                layoutParams = params
            }
            (binding as LinearBindingBase).container.addView(textView)
        }
    }
}
