/*
 * Fills the consent notice template with the partner count, the publisher privacy policy link and
 * a bulleted list of purposes and features, then posts the result to the view model. Nothing is
 * posted while loading is in progress, or when the model or its template is missing or empty.
 */
package io.privonor.wave

internal class PrivacyTextLoader(private val viewModel: TcfViewModel) : () -> Unit {
    override fun invoke() {
        if (viewModel.loading.get()) return

        val language = viewModel.lazyState.value
        val model = viewModel.tcfLoader.tcfModel
        val template = model?.config?.template
        val linkText = if (model != null && !template.isNullOrEmpty()) {
            // Missing vendor lists count as zero; for example, 12 vendors and 3 extra vendors put
            // "15" in place of the placeholder.
            val vendorsNumber = model.config?.vendors?.size ?: 0
            val extraVendorsNumber = model.config?.gvl?.extraVendors?.size ?: 0
            val replaceFirst = template.replace(
                "{partners-number}",
                (vendorsNumber + extraVendorsNumber).toString()
            )
            val publisherUrl = model.tcf.publisher_privacy_policy_url
            // Without a publisher URL, the placeholder stays in the text as it is.
            val replaceSecond = publisherUrl?.let {
                replaceFirst.replace("{publisher-pp-url}", it)
            } ?: replaceFirst

            val purposes =
                model.config?.gvl?.purposes?.values?.sortedWith(GVLDetailComparator())?.map {
                    it.name.trim().removeSuffix("\n")
                }.orEmpty()

            val features = model.config?.gvl?.features?.values?.sortedWith(GVLDetailOrderComparator())?.map {
                it.name.removeSuffix("\n")
            }.orEmpty()

            LinkText(
                text = replaceSecond.replace(
                    "{list-of-purposes-and-special-features}",
                    (purposes + features).takeIf { it.isNotEmpty() }?.joinToString(
                        separator = "\n \u2022 ",
                        prefix = "\n\n \u2022 ",
                        postfix = "\n\n"
                    ) { it } ?: ""
                ),
                language
            )
        } else null
        if (linkText != null) {
            linkText.onLinkClick = UrlClickHandler(viewModel)
            viewModel.mutableStatus.postValue(linkText.text)
        }
    }
}
