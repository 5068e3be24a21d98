package io.privonor.wave

import androidx.viewbinding.ViewBinding

class TcfListAdapter : BaseRecyclerAdapter() {

    @JvmField
    var dataSource: ActionListener? = null

    @Suppress("UNCHECKED_CAST")
    override fun onBindViewHolder(
        holder: BaseViewHolder<*, *>,
        position: Int,
        payloads: MutableList<Any>
    ) {
        // The same item is cast twice: once so it can be given the data source, and once as the
        // diff item the holder keeps.
        val item = getItem(position) as BindingBaseAdapter<*, *>
        item.binding = dataSource
        val diffItem = getItem(position) as DiffItem<*>
        holder.item = diffItem
        (diffItem as ViewBindingItem<ViewBinding>).bind(
            holder.binding as ViewBinding,
            payloads
        )
    }
}
