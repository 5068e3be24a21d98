package io.privonor.wave

import android.view.LayoutInflater
import org.junit.Assert.assertEquals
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
}
