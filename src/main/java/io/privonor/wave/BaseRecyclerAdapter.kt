/*
 * Backs a RecyclerView list of DiffItem models and uses each item's computeHash both as its view
 * type and as the layout resource to inflate. onCreateViewHolder takes the first current item with
 * a matching hash, inflates that layout and wraps the item's bindingFactory result in a
 * BindingViewHolder. onBindViewHolder does nothing.
 */
package io.privonor.wave

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

abstract class BaseRecyclerAdapter : ListAdapter<DiffItem, RecyclerView.ViewHolder>(DiffItemCallback()) {
    override fun getItemId(position: Int): Long = getItem(position).id

    override fun getItemViewType(position: Int): Int = getItem(position).computeHash()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        for (i in 0 until itemCount) {
            val item = getItem(i)
            if (item.computeHash() == viewType) {
                val view = LayoutInflater.from(parent.context).inflate(
                    item.computeHash(),
                    parent,
                    false
                )
                // Every item whose hash is used as a view type must be a ViewBindingItem, or this
                // cast throws.
                val binding = (item as ViewBindingItem).bindingFactory(view)

                return BindingViewHolder(binding)
            }
        }

        // Reached when no item in the current list has this hash.
        throw IllegalStateException("Could not find model for viewType: $viewType")
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Intentionally empty.
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        val castedHolder = holder as TcfItemViewHolder
        if (castedHolder.item != null) {
            castedHolder.item = null
        }
    }
}
