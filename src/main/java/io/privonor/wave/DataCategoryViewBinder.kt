/*
 * Builds a DataCategoryBinding from an inflated row by finding its description and title TextViews
 * and casting the root view to LinearLayout.
 */
package io.privonor.wave

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.viewbinding.ViewBindings

object DataCategoryViewBinder : (View) -> DataCategoryBinding {
    override fun invoke(view: View): DataCategoryBinding {
        // A missing child fails at once, with its resource name in the message, rather than
        // producing a partial binding.
        val description = ViewBindings.findChildViewById<TextView>(view, R.id.data_category_description)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.data_category_description)}")
        val title = ViewBindings.findChildViewById<TextView>(view, R.id.data_category_title)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.data_category_title)}")

        return DataCategoryBinding(view as LinearLayout, description, title)
    }
}
