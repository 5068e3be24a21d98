/*
 * Inflates consent-screen list rows and checks their binders. A data category row's title and
 * description come from their layout ids. A partner row or toggle row that is bound again to a new
 * item, as a RecyclerView reuses a holder, is reset rather than keeping the earlier item's state.
 */
package io.privonor.wave

import android.view.LayoutInflater
import android.view.View
import androidx.core.view.isVisible
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class ConsentLayoutBindingTest {
    @Test
    fun dataCategoryRowBindsItsPinnedViews() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        val binding = DataCategoryViewBinder(inflater.inflate(R.layout.item_data_category, null, false))
        assertEquals(R.id.data_category_title, binding.titleView.id)
        assertEquals(R.id.data_category_description, binding.descriptionView.id)
    }

    @Test
    fun recycledRowsStartCollapsedAndShowTheirOwnLegitimateInterest() {
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        fun partner(legInt: AdPartnerLegInt?) = AdPrefPartner(1, "k", "p", true, null, null, "t", "d", "t", null, "t", null, "t", null, "data", "policy", legInt)
        val row = ConsentViewBinder(inflater.inflate(R.layout.item_partner_detail, null, false))
        AdPartnerItem(partner(null)).bind(row, emptyList())
        row.expandArrow.performClick()
        row.expandArrow.performClick()
        // The first partner was bound, expanded and collapsed. Binding a partner that has a
        // legitimate interest to the same row and expanding once must show that partner's
        // legitimate-interest views.
        AdPartnerItem(partner(AdPartnerLegInt(true, "list", "title", "desc", "why", "switch"))).bind(row, emptyList())
        row.expandArrow.performClick()
        assertTrue(row.legitimateInterestContainer.isVisible && row.consentLegitimateTitle.isVisible)

        val toggle = AdPartnerItemBinder(inflater.inflate(R.layout.item_expandable_toggle, null, false))
        fun pref(key: String) = AdPref(key, key, ConsentSection.PURPOSES, true, true, true, true, "about $key", "vendors", false, "leg", "leg title", true)
        AdPrefToggleItem(pref("a")).bind(toggle, emptyList())
        toggle.header.performClick()
        // Pref a's row was expanded by the header click; binding pref b to the same row must leave
        // the collapsible part GONE.
        AdPrefToggleItem(pref("b")).bind(toggle, emptyList())
        assertEquals(View.GONE, toggle.collapsibleContainer.visibility)
    }
}
