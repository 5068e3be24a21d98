/*
 * Receives a partner category list and, unless the categories dialog is already added, queues its
 * adapter items for replacement and shows it.
 */
package io.privonor.wave

import io.privonor.wave.threading.cpuExecutor

internal class TcfCategoriesShowLambda(val fragment: PartnerDialogFragment) : (Any?) -> Unit {

    override fun invoke(categories: Any?) {
        val partnerCategoryList = categories as List<PartnerWrapper>?
        if (!fragment.dividerState.value.isAdded) {
            // A null list throws NullPointerException at the non-null assertion.
            cpuExecutor(ListReplacer(fragment.dividerState.value.adapterItems, partnerCategoryList!!))
            fragment.dividerState.value.show(fragment.childFragmentManager, "TCFPartnerDataCategoriesDialog")
        }
    }
}
