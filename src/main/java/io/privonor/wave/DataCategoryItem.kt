/*
 * Binds one data category into a list row as a bulleted title followed by its description.
 */
package io.privonor.wave

import androidx.viewbinding.ViewBinding

public class DataCategoryItem(public val dataCategory: DataCategory) : BindingBaseAdapter(DataCategoryViewBinder) {
  public override fun bind(binding: ViewBinding, payload: List<Any>) {
    val res = binding as DataCategoryBinding
    res.titleView.setText("\u2022 " + dataCategory.title)
    res.descriptionView.setText(dataCategory.description)
  }

  /**
   * Every item returns the same layout id, so this hash never distinguishes categories.
   */
  public override fun computeHash(): Int {
    return R.layout.item_data_category
  }

  public override fun isSameAs(other: DiffItem): Boolean {
    return true
  }

  /**
   * Content equality compares the wrapped DataCategory values.
   */
  public override fun matches(other: DiffItem): Boolean {
    return dataCategory == (other as DataCategoryItem).dataCategory
  }

  public override fun resolve(): Any {
    return dataCategory
  }
}
