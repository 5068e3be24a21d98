package io.privonor.wave

import android.view.View
import androidx.recyclerview.widget.DiffUtil
import androidx.viewbinding.ViewBinding

/** The consent lists' items: ids, view types (computeHash, the layout) and diffing of UniqueIdObject. */
typealias DiffItem = UniqueIdObject
typealias Card = UniqueIdObject
typealias AdvertisingPartner = UniqueIdObject

/** Actions sent from the list rows and screens. */
typealias BaseSettingsAction = BaseSettingsHolder
typealias AdPreferenceEvent = AbstractBaseAlt
typealias ConsentViewEvent = AbstractBaseAlt
typealias EnableAllAction = EnableAll

/** Navigation targets carried by [NavigateToCommand]. */
typealias BaseViewState = AbstractBase
typealias AdPreferenceViewState = AbstractBase

typealias TcfSection = ConsentSection
typealias AdPreferenceType = ConsentSection
typealias TcfBuildOptions = TcfStringFunction
typealias ConsentPreferencesViewModelAd<T> = OwnerAwareLiveData<T>
typealias NullOwnerLiveData<T> = OwnerAwareLiveData<T>
internal typealias UserInfoViewModel = TcfViewModel

/** Values of the layer-2 view model's events: open partner, show details, back (a text). */
typealias AdDetailsViewModelAlt = Boolean
typealias TitledCta = Boolean
typealias NavAction = String

/** Receives the actions of a list's rows; dispatch is onAction. */
fun interface ActionListener {
    fun onAction(action: AbstractBaseAlt)

    fun dispatch(action: AbstractBaseAlt) = onAction(action)
}

/** An event the screens take no action on. */
object IgnoredEvent : BaseSettingsHolder()

/** Asks the screen to navigate to [nav]. */
class NavigateToCommand(val nav: AbstractBase) : BaseSettingsHolder()

/** Same item: isSameAs; same content: matches. */
class DiffItemCallback : DiffUtil.ItemCallback<UniqueIdObject>() {
    override fun areItemsTheSame(oldItem: UniqueIdObject, newItem: UniqueIdObject) = oldItem.isSameAs(newItem)

    override fun areContentsTheSame(oldItem: UniqueIdObject, newItem: UniqueIdObject) = oldItem.matches(newItem)
}

/** A row holding the binding it was created with. */
internal class BindingViewHolder(val binding: ViewBinding) : TcfItemViewHolder(binding.root)
internal typealias BaseViewHolder = BindingViewHolder

fun View.gone() {
    visibility = View.GONE
}

fun View.visible() {
    visibility = View.VISIBLE
}

/** Creates the partner list dialog that layer 2's partners row opens, on layer 2's localized context. */
internal typealias FragmentDependencyInitializer = ContextBoundFactory

/** Stores a property the consent screens set (JsonPreferenceCache.putValue). */
internal fun JsonPreferenceCache.postProp(key: String, value: String) = putValue(value, key)

/** The partner list's entries and sections. */
typealias Partner = AdPartnerItem2
typealias PartnerListItem = AdPartnerItem2
typealias PartnerHeaderItem = AdHeaderPartner
typealias AdditionalPartnerItem = AdditionalAdPartner
typealias AdAdditionalPartner = AdditionalAdPartner
typealias ConsentAdPartner = AdPartnerItem2
typealias AdPartnerInfo = AdPrefPartner
typealias PartnerSection = AdSectionType
typealias PartnerWrapper = DataCategory
typealias TcfStringResolver = (Int) -> String
typealias TcfWizardNavigationIntent = AbstractBase
typealias AdPartnersNavigation = AbstractBase
typealias DataCategoriesNavigation = DataCategory3
