/*
 * Holds the state of an ad-preferences consent screen: toggle items grouped by consent section, an
 * enable-all flag, and LiveData streams for the screen's events. updateAllEnabled should run
 * before buildItems, because the header card copies allEnabled at build time. Strings come from a
 * locale-specific context once applyLocale has run, and from the application otherwise. Both
 * update methods use postValue, so observers receive the results on the main thread.
 */
package io.privonor.wave

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import androidx.annotation.StringRes
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import java.lang.ref.WeakReference

class ConsentPreferencesViewModel(
    private val app: Application,
    private val adPrefLoader: TcfVendorItemBuilder,
    val tcfService: TcfConsentHandler
) : AndroidViewModel(app) {

    /**
     * Sections are emitted by buildItems in insertion order, because mutableMapOf keeps keys in
     * the order they were first put.
     */
    val itemsByCategory = mutableMapOf<ConsentSection, List<AdPref>>()
    var initialized: Boolean = false
    val adPreferenceLoader get() = adPrefLoader
    val mutableMetaRepo get() = WaveContext.persistentStoreLazy.value

    /**
     * Weak view of the localized context, which localizedContext keeps reachable; empty until
     * applyLocale sets one.
     */
    var contextRef: WeakReference<Context?> = WeakReference(null)

    /**
     * Strong reference that keeps the context behind contextRef from being collected while the
     * view model lives.
     */
    private var localizedContext: Context? = null

    val mutableToggleState =
        ConsentPreferencesViewModelAd<Boolean>()
    val toggleState: ConsentPreferencesViewModelAd<Boolean> =
        mutableToggleState
    val isLoading get() = mutableToggleState

    val mutableOpenPartner = MutableLiveData<AdDetailsViewModelAlt>()
    val openPartner: LiveData<AdDetailsViewModelAlt> = mutableOpenPartner

    val mutableShowDetails = MutableLiveData<TitledCta>()
    val showDetails: LiveData<TitledCta> = mutableShowDetails

    private val mutableItems = MutableLiveData<List<Card>>()
    val items: LiveData<List<Card>> = mutableItems

    val mutableSaveEvent = ConsentPreferencesViewModelAd<Boolean>()
    val saveEvent: LiveData<Boolean> = mutableSaveEvent

    val mutableBackEvent = ConsentPreferencesViewModelAd<NavAction>()
    val backEvent: LiveData<NavAction> = mutableBackEvent

    val mutableAllEnabledState = MutableLiveData<Boolean>()
    val allEnabledState: LiveData<Boolean> = mutableAllEnabledState

    val mutableViewPartners = ConsentPreferencesViewModelAd<Unit>()
    val viewPartners: LiveData<Unit> = mutableViewPartners

    var allEnabled = false

    fun tcfString(@StringRes id: Int): String = resolveString(id)

    /**
     * Falls back to the application's resources when no localized context was set or it has been
     * cleared.
     */
    private fun resolveString(@StringRes id: Int): String {
        val context = contextRef.get()
        return context?.getString(id) ?: app.getString(id)
    }

    /**
     * Turns true only when no visible switch in any section is off and initialized is set. For
     * example, visible switches [true] and [true, false] yield a false, so the flag is false. An
     * empty map with initialized true gives true.
     */
    fun updateAllEnabled() {
        allEnabled = itemsByCategory.values
            .map { prefs ->
                prefs
                    .filter { pref -> pref.switchVisible }
                    .map { pref -> pref.switchEnabled }
                    .distinct()
            }
            .flatten()
            .contains(false)
            .not()
            .and(initialized)
        mutableAllEnabledState.postValue(allEnabled)
    }

    /**
     * Order of the list is the enable-all card, then each section's header and toggles, then the
     * partners title and the view-partners item.
     */
    fun buildItems() {
        val list = mutableListOf<Card>()

        list += EnableAllPrefItem(
            AdHeaderPref(
                switchTitle = resolveString(R.string.consent_ad_preferences_enable_all_toggle),
                description = resolveString(R.string.consent_ad_preferences_general_info),
                isAllEnabled = allEnabled
            )
        )
        itemsByCategory
            .forEach { entry ->
                // Special purposes get no section header of their own
                if (entry.key != ConsentSection.SPECIAL_PURPOSES) {
                    val header = when (entry.key) {
                        ConsentSection.PURPOSES,
                        ConsentSection.SPECIAL_PURPOSES -> R.string.consent_purposes_section_header

                        ConsentSection.FEATURES -> R.string.consent_features_section_header
                        ConsentSection.SPECIAL_FEATURES -> R.string.consent_special_features_section_header
                    }
                    list += TcfTitleItem(resolveString(header))
                }
                // Special-purpose toggles are still listed; only their header is left out.
                list += entry.value.map { pref -> AdPrefToggleItem(pref) }
            }
        list += TcfTitleItem(resolveString(R.string.consent_partners_title))
        list += PartnerTitleItem(resolveString(R.string.consent_view_partners_button))

        mutableItems.postValue(list)
    }

    /**
     * Drops both context references before the view model is destroyed, so the localized context
     * is not retained past the screen.
     */
    override fun onCleared() {
        contextRef.clear()
        localizedContext = null
        super.onCleared()
    }

    companion object {
        @JvmStatic
        fun applyLocale(viewModel: ConsentPreferencesViewModel, languageTag: String?) {
            // A null tag leaves the current context, and therefore the current strings, unchanged.
            languageTag?.let {
                // Copies the application's configuration so that setting the locale does not alter
                // the application's own resources.
                val configuration = Configuration(viewModel.app.resources.configuration)
                configuration.setLocale(LocaleUtils.toLocale(it))
                val localized = viewModel.app.createConfigurationContext(configuration)!!
                viewModel.localizedContext = localized
                viewModel.contextRef = WeakReference(localized)
            }
        }
    }
}
