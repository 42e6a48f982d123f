@file:JvmName("TextViewExtensionsKt")
@file:JvmMultifileClass
package app.core

import android.widget.TextView
import jalvitro.mobile.domain.model.resources.FormatResources as DomainFormatResources
import jalvitro.mobile.domain.model.ui.resources.FormatResources

/**
 * [setFormattedText] for the other FormatResources copy (jalvitro.mobile.domain.model.resources),
 * which view models such as IxviNixIntroViewModel emit (FragmentSkinLogIntroBinding).
 */
fun setFormattedText(view: TextView, resources: DomainFormatResources?) =
    setFormattedResourceText(view, resources?.let { FormatResources(it.stringResourceId, it.formattedString) })
