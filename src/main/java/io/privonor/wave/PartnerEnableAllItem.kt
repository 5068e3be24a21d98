/*
 * A list item for the toggle that switches all ad partners on at once. The view binding shows the
 * header partner's fields. On a click, the item sends the switch's new state as an EnableAllAction
 * to the adapter callback.
 */
package io.privonor.wave

import androidx.viewbinding.ViewBinding

/**
 * Item with the toggle that enables all ad partners at once.
 */
class PartnerEnableAllItem(
    val headerPartner: AdHeaderPartner,
) : BindingBaseAdapter(LayoutBinder) {

    /**
     * Identity is the layout id itself, so every item whose computeHash returns this layout counts
     * as the same item.
     */
    override fun isSameAs(other: UniqueIdObject): Boolean =
        R.layout.item_ad_partner_enable_all == other.computeHash()

    override fun bind(binding: ViewBinding, payload: List<Any>) {
        binding as ItemAdPartnerEnableAllBinding
        with(headerPartner) {
            binding.enableAllSwitch.isChecked = isAllEnabled
            binding.title.text = switchTitle
            binding.description.text = description
            binding.header.text = partnerHeaderText
            // The click has already flipped the switch, so isChecked is the new state. The this@
            // qualifier reaches the item's own callback binding rather than the ViewBinding
            // parameter.
            binding.enableAllSwitch.setOnClickListener {
                this@PartnerEnableAllItem.binding?.onAction(EnableAllAction(binding.enableAllSwitch.isChecked))
            }
        }
    }

    override fun computeHash() = R.layout.item_ad_partner_enable_all

    /**
     * Content is equal only when the other item is also a PartnerEnableAllItem with an equal
     * headerPartner. Any other type gives null, so it never matches.
     */
    override fun matches(other: UniqueIdObject): Boolean =
        headerPartner == (other as? PartnerEnableAllItem)?.headerPartner

    override fun resolve() = headerPartner
}
