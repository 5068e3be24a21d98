package io.privonor.wave


/**
 * Maps the dialog's items and submits them to its adapter on the UI thread.
 */
class SubmitListLambda(val dialog: WaveDataCategoriesDialog) : () -> Unit {
    override fun invoke() {
        submitList()
    }

    fun submitList() {
        // Mapping runs on the calling thread; only the submit is posted to the UI thread.
        // requireActivity throws if the dialog is detached.
        val categoryItems = dialog.adapterItems.map { DataCategoryItem(dataCategory = it) }

        dialog.requireActivity().runOnUiThread {
            dialog.categoriesAdapter.submitList(categoryItems)
        }
    }
}
