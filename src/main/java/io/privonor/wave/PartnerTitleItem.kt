package io.privonor.wave

import android.view.View

/**
 * List row that shows one partner title and opens the partners screen when tapped.
 */
class PartnerTitleItem(val partnerTitle: String) : BindingBaseAdapter<AdPrefItemBinding>(AdPrefItemBinder) {

    override fun bind(binding: AdPrefItemBinding, payload: List<Any>) {
        binding.itemLayout.setOnClickListener { onClick(it) }
        binding.itemTitle.text = partnerTitle
    }

    /**
     * Rows match by title only; a row of any other type compares against null and never matches.
     */
    override fun isSameAs(other: DiffItem): Boolean = partnerTitle == (other as? PartnerTitleItem)?.partnerTitle

    override fun isSameViewType(other: DiffItem): Boolean = R.layout.item_partners == other.layoutId()

    override fun layoutId(): Int = R.layout.item_partners

    override fun identifier(): Any = partnerTitle

    private fun onClick(view: View) {
        // Does nothing while binding is null.
        binding?.onAction(NavigateToCommand(PartnersViewState))
    }
}
