/*
 * List item for a TCF title row; it shows the title in uppercase and compares items by layout id
 * and title text.
 */
package io.privonor.wave

import androidx.viewbinding.ViewBinding
import java.util.Locale

internal class TcfTitleItem(
    val title: String
) : BindingBaseAdapter(
    AdPrefTitleBinder
) {
    /**
     * The layout id serves as the hash, so all title items share it.
     */
    override fun computeHash(): Int {
        return R.layout.item_ad_pref_title
    }

    /**
     * True for any item with the same layout-id hash, for example any two title items.
     */
    override fun isSameAs(other: DiffItem): Boolean {
        return computeHash() == other.computeHash()
    }

    /**
     * Content matches only when the other item is a TcfTitleItem with an equal title.
     */
    override fun matches(other: DiffItem): Boolean {
        return title == (other as? TcfTitleItem)?.title
    }


    /**
     * Locale.ROOT keeps the uppercasing independent of the device language.
     */
    override fun bind(binding: ViewBinding, payload: List<Any>) {
        (binding as PlaceholderBinding).messageView.text = title.uppercase(Locale.ROOT)
    }

    override fun resolve(): String {
        return title
    }
}
