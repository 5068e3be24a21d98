/*
 * Keeps consent partner entries grouped by section and flattens them into row items posted to
 * partnersData. buildListItems wraps each entry in its section's row type and adds a title row
 * before additional partners; setAllHeadersEnabled rewrites the header entries with the new flag
 * and posts that flag to allowedData.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

class ConsentPartnersViewModel(
  app: Application, val adPartnerLoader: ConsentItemBuilder
) : AndroidViewModel(app) {
  private val application = app;
  var contextRef = WeakReference<Context?>(null);

  /**
   * Entries under each key must be the type buildListItems casts to for that section, or the cast
   * throws.
   */
  val sectionItems = mutableMapOf<AdSectionType, MutableList<AdPartnerItem2>>()

  private val _partnersLiveData = MutableLiveData<List<Any?>>()
  val partnersData = _partnersLiveData

  private val _allowedLiveData = MutableLiveData<Boolean>()
  val allowedData = _allowedLiveData

  private val _partnerNavigation = NullOwnerLiveData<String>()
  val partnerNavigationData = _partnerNavigation

  private val _additionalNavigation = NullOwnerLiveData<Any?>()
  val additionalNavigationData = _additionalNavigation

  fun buildListItems() {
    val items = mutableListOf<Any?>()
    // Sections appear in the map's insertion order, since mutableMapOf keeps keys in the order
    // they were first added.
    sectionItems.forEach { entry ->
      when (entry.key) {
        AdSectionType.Header -> items.addAll(entry.value.map {
          val item = (it as AdHeaderPartner)
          PartnerEnableAllItem(item)
        })
        AdSectionType.Partner -> items.addAll(entry.value.map {
          val item = (it as AdPrefPartner)
          AdPartnerItem(item)
        })
        AdSectionType.AdditionalPartner -> {
          items.add(TcfTitleItem(getStringSafe(R.string.consent_other_partners_section_header)))
          items.addAll(entry.value.map {
            val item = (it as AdditionalAdPartner)
            AdditionalVendorPartnerItem(item)
          })
        }
      }
    }
    _partnersLiveData.postValue(items)
  }

  /**
   * Uses the context in contextRef when it is set and still alive, else falls back to the
   * application.
   */
  fun getStringSafe(@StringRes i: Int): String {
    val context = this.contextRef.get();
    return when(context != null){
      true -> context.getString(i)
      else -> application.getString(i)
    }
  }

  fun setAllHeadersEnabled(isEnabled: Boolean) {
    sectionItems[AdSectionType.Header]?.forEachIndexed { index, item ->
      sectionItems[AdSectionType.Header]?.set(index, (item as AdHeaderPartner).copy(isAllEnabled = isEnabled))
    }
    _allowedLiveData.postValue(isEnabled)
  }
}
