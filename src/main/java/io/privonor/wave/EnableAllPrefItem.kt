/*
 * Renders the enable-all preference row in a binding-based list: it fills the header's title,
 * description and switch state, and forwards switch clicks as an EnableAllAction that carries the
 * new checked state.
 */
package io.privonor.wave

import androidx.viewbinding.ViewBinding

class EnableAllPrefItem(val prefHeader: AdHeaderPref) : BindingBaseAdapter(
    PrefItemBinder
) {

    override fun resolve(): Any = prefHeader

    /**
     * Content is equal only when the other item is also an EnableAllPrefItem with an equal header;
     * an item of any other type compares against null and fails.
     */
    override fun matches(other: DiffItem): Boolean = prefHeader == (other as? EnableAllPrefItem)?.prefHeader

    /**
     * Identity is by layout id alone, so any item whose hash is this layout counts as the same
     * row.
     */
    override fun isSameAs(other: DiffItem): Boolean = R.layout.item_ad_pref_enable_all == other.computeHash()

    override fun computeHash(): Int = R.layout.item_ad_pref_enable_all

    override fun bind(binding: ViewBinding, payload: List<Any>) {
        binding as ItemAdPrefEnableAllBinding
        binding.apply {
            switchTitleView.setText(prefHeader.switchTitle)
            descriptionView.setText(prefHeader.description)
            enableAllSwitch.isChecked = prefHeader.isAllEnabled
            enableAllSwitch.setOnClickListener { onEnableAllClicked(binding) }
        }
    }

    private fun onEnableAllClicked(binding: ItemAdPrefEnableAllBinding) {
        // Reads isChecked after the click has toggled the switch, so the action carries the new
        // state; nothing is sent when the item's binding property is null.
        this.binding?.onAction(EnableAllAction(binding.enableAllSwitch.isChecked))
    }
}
