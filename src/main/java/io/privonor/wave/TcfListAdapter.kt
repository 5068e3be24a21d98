/*
 * Binds TCF list items to their holders and passes them the action listener set through
 * setActionListener.
 */
package io.privonor.wave

import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding

class TcfListAdapter : BaseRecyclerAdapter() {

    @JvmField
    var dataSource: ActionListener? = null

    fun setActionListener(listener: ActionListener) {
        dataSource = listener
    }

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: RecyclerView.ViewHolder,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // Every item is expected to be a BindingBaseAdapter and every holder a BaseViewHolder;
        // anything else throws ClassCastException.
        val item = getItem(position) as BindingBaseAdapter
        holder as BaseViewHolder
        // The listener is reassigned on each bind, so a later setActionListener only affects items
        // bound afterwards.
        item.binding = dataSource
        val diffItem = getItem(position) as DiffItem
        holder.item = diffItem
        (diffItem as ViewBindingItem).bind(
            holder.binding,
            payloads
        )
    }
}
