/*
 * Abstract RecyclerView holder that remembers the list item it currently shows.
 */
package io.privonor.wave

import android.view.View
import androidx.recyclerview.widget.RecyclerView

internal abstract class TcfItemViewHolder(
    rootView: View
) : RecyclerView.ViewHolder(rootView) {

    var item: DiffItem? = null
}
