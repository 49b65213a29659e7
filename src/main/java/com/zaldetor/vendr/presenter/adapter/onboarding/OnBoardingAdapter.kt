/*
 * Shows onboarding pages in a RecyclerView. Each row inflates its own AdapterOnboardingBinding,
 * and onBindViewHolder fills its title, subtitle and image from the item at that position.
 * ListAdapter compares new lists with the DiffCallback companion, which matches items by title and
 * redraws a matched item when its description differs.
 */
package com.zaldetor.vendr.presenter.adapter.onboarding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.zaldetor.vendr.databinding.AdapterOnboardingBinding
import com.zaldetor.vendr.presenter.model.OnBoardingUiModel

/**
 * Presentation layer
 * An OnBoardingAdapter  class.
 *
 * @constructor Create empty On boarding adapter
 */
class OnBoardingAdapter :
    ListAdapter<OnBoardingUiModel, OnBoardingAdapter.ViewHolder>(DiffCallback) {

    /** ViewHolder of adapter */
    inner class ViewHolder(val binding: AdapterOnboardingBinding) :
        RecyclerView.ViewHolder(binding.root) {
        /** Bind Data in ViewHolder */
        fun bind(item: OnBoardingUiModel) {
            binding.title.text = item.title
            binding.subTitle.text = item.description
            // item.image is used as a drawable resource id.
            binding.image.setImageResource(item.image)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view to the parent itself.
        val binding = AdapterOnboardingBinding.inflate(
            LayoutInflater.from(parent.context), parent, false
        )
        return ViewHolder(binding)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = getItem(position)
        holder.bind(item)
    }

    /** Compares items for list updates */
    companion object DiffCallback : DiffUtil.ItemCallback<OnBoardingUiModel>() {
        override fun areItemsTheSame(
            oldItem: OnBoardingUiModel, newItem: OnBoardingUiModel
        ): Boolean {
            return oldItem.title == newItem.title
        }

        override fun areContentsTheSame(
            oldItem: OnBoardingUiModel, newItem: OnBoardingUiModel
        ): Boolean {
            // Only the description is compared, so an item whose title stays the same and only its
            // image changes is not redrawn.
            return oldItem.description == newItem.description
        }
    }
}
