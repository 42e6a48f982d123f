/*
 * The holder keeps the binding and gives RecyclerView the binding's primary view, cast to
 * AppCompatTextView, as the item view.
 */
package app.spinner

import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.widget.AppCompatTextView
import app.camera.CameraSurfaceResolver

class SpinnerViewHolder(
  val binding: CameraSurfaceResolver
) : RecyclerView.ViewHolder(binding.primary as AppCompatTextView)
