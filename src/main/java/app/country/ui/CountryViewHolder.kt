/*
 * Holds one spinner row's binding for the adapter to fill.
 */
package app.country.ui

import app.ui.binding.ImageTextBinding

import androidx.recyclerview.widget.RecyclerView

class CountryViewHolder(val binding: ImageTextBinding) : RecyclerView.ViewHolder(binding.root)
