/*
 * A list item that shows one partner title and navigates to the partners view when its row is
 * tapped.
 */
package io.privonor.wave

import android.view.View
import androidx.viewbinding.ViewBinding

class PartnerTitleItem(val partnerTitle: String) : BindingBaseAdapter(AdPrefItemBinder) {

    override fun bind(binding: ViewBinding, payload: List<Any>) {
        binding as AdPrefItemBinding
        binding.itemLayout.setOnClickListener { onClick(it) }
        binding.itemTitle.text = partnerTitle
    }

    /**
     * Contents match only when the other item is a PartnerTitleItem with an equal title; any other
     * type gives false.
     */
    override fun matches(other: DiffItem): Boolean = partnerTitle == (other as? PartnerTitleItem)?.partnerTitle

    /**
     * Identity is decided by layout, so any item whose hash is the item_partners layout ID counts
     * as the same item.
     */
    override fun isSameAs(other: DiffItem): Boolean = R.layout.item_partners == other.computeHash()

    override fun computeHash(): Int = R.layout.item_partners

    override fun resolve(): Any = partnerTitle

    private fun onClick(view: View) {
        binding?.onAction(NavigateToCommand(PartnersView.INSTANCE))
    }
}
