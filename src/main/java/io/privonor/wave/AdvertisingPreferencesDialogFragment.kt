/*
 * Shows the advertising-consent preferences dialog: a list of consent items, accept-all, confirm
 * and withdraw buttons, and a progress bar. The view model, the consent state repository, the list
 * adapter and the helper dialogs are created on first use through factory objects. onCreateView
 * inflates and binds the required views and starts loading; onViewCreated then wires the adapter,
 * the LiveData observers, the buttons and the back key. Each user action is handed to the view
 * model as a task on cpuExecutor, and the screen follows what the view model publishes.
 */
package io.privonor.wave

import android.content.DialogInterface
import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.privonor.wave.threading.cpuExecutor

class AdvertisingPreferencesDialogFragment : DialogFragment() {

    lateinit var binding: ConsentBinding

    /**
     * Each dependency is kept both as a Lazy and as a property delegated to that same Lazy, so
     * both routes yield one single instance per fragment.
     */
    internal val viewModelLazy = lazy(TcfViewModelLazy(this))
    private val mutableViewModel by viewModelLazy

    internal val consentStateLazy = lazy(TcfViewModelProvider(this))
    internal val mutableConsentStateRepository by consentStateLazy

    internal val adapterLazy = lazy(TcfListAdapterFactory)
    private val mutableAdapter by adapterLazy

    internal val tcfLearnMoreDialog = lazy(TcfLearnMoreDialogProvider)

    /**
     * Built from this fragment by FragmentDependencyInitializer on first access, not when the
     * fragment is constructed.
     */
    internal val partnerDialog by lazy(FragmentDependencyInitializer(this))

    override fun getTheme() = R.style.Theme_PrivonorWave_DialogTheme

    /**
     * Binds the views by hand: each required child is looked up in turn, and id always holds the
     * last one tried. When a lookup returns null, the exception below names exactly that view. For
     * example, if confirm_choices is missing, id is R.id.confirm_choices when the throw is
     * reached. The title is only checked for presence and is not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.dialog_advertising_preferences, container, false)
        var id = R.id.accept_all_button
        val acceptAllButton = ViewBindings.findChildViewById<Button>(view, id)
        if (acceptAllButton != null) {
            id = R.id.ad_pref_list
            val adPrefList = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (adPrefList != null) {
                id = R.id.adPref_progress
                val adPrefProgress = ViewBindings.findChildViewById<ProgressBar>(view, id)
                if (adPrefProgress != null) {
                    id = R.id.ad_pref_title
                    if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                        id = R.id.confirm_choices
                        val confirmChoices = ViewBindings.findChildViewById<Button>(view, id)
                        if (confirmChoices != null) {
                            id = R.id.withdraw_consent
                            val withdrawConsent = ViewBindings.findChildViewById<Button>(view, id)
                            if (withdrawConsent != null) {
                                binding = ConsentBinding(
                                    view as LinearLayout,
                                    acceptAllButton,
                                    adPrefList,
                                    adPrefProgress,
                                    confirmChoices,
                                    withdrawConsent
                                )
                                val viewModel = mutableViewModel
                                // Loading is set to true on this thread before the ready callback
                                // is queued, so it already holds when that task starts.
                                viewModel.isLoading.value = true
                                cpuExecutor(ReadyCallbackRunner(viewModel))
                                return binding.root
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a required child is absent. The root must also be a LinearLayout, or
        // the cast above fails first.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Depends on onCreateView having set binding; reading the lateinit binding earlier throws. The
     * cast below requires the list to already carry a LinearLayoutManager, and the divider follows
     * that manager's orientation.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val adPrefList = binding.adPrefList
        adPrefList.adapter = mutableAdapter
        val context = adPrefList.context
        val layoutManager = adPrefList.layoutManager as LinearLayoutManager
        adPrefList.addItemDecoration(DividerItemDecoration(context, layoutManager.orientation))
        // Item actions from the adapter are routed to onPreferenceAction, which queues them for
        // the view model.
        mutableAdapter.setActionListener { action ->
            onPreferenceAction(action)
        }
        observeViewModel()
        bindClickListeners()
        // dialog is null when the fragment is not shown as a dialog, and then no back-key handling
        // is installed.
        val dialog = dialog
        if (dialog != null) {
            dialog.setOnKeyListener { dialogInterface, keyCode, event ->
                onDialogKey(
                    dialogInterface,
                    keyCode,
                    event
                )
            }
        }
    }

    /**
     * Observers are tied to viewLifecycleOwner, so they stop when the view is destroyed and do not
     * pile up when it is recreated.
     */
    private fun observeViewModel() {
        val toggleStateObserver = AdPrefProgressVisibility(this)
        mutableViewModel.toggleState.observe(viewLifecycleOwner) { toggleStateObserver(it) }
        val openPartnerObserver = ConsentToggleObserver(this)
        mutableViewModel.openPartner.observe(viewLifecycleOwner) { openPartnerObserver(it) }
        val showDetailsObserver = WithdrawConsentVisibility(this)
        mutableViewModel.showDetails.observe(viewLifecycleOwner) { showDetailsObserver(it) }
        val itemsObserver = SubmitListAction(this)
        mutableViewModel.items.observe(viewLifecycleOwner) { itemsObserver(it) }
        val allEnabledStateObserver = ToggleObserver(this)
        mutableViewModel.allEnabledState.observe(viewLifecycleOwner) { allEnabledStateObserver(it) }
        val backEventObserver = ShowLearnMoreLambda(this)
        mutableViewModel.backEvent.observe(viewLifecycleOwner) { backEventObserver(it) }
        val saveEventObserver = ConsentDialogShower(this)
        // The emitted values are ignored: the save observer always receives Unit, and the partners
        // observer always receives true.
        mutableViewModel.saveEvent.observe(viewLifecycleOwner) { saveEventObserver(Unit) }
        val viewPartnersObserver = DialogDismissCallback(this)
        mutableViewModel.viewPartners.observe(viewLifecycleOwner) { viewPartnersObserver(true) }
    }

    private fun bindClickListeners() {
        binding.acceptAllButton.setOnClickListener { view ->
            onAcceptAllClicked(view)
        }
        binding.confirmChoices.setOnClickListener { view ->
            onConfirmClicked(view)
        }
        binding.withdrawConsent.setOnClickListener { view ->
            onWithdrawClicked(view)
        }
    }

    /**
     * Each click handler ignores the clicked view and queues a view-model task on cpuExecutor
     * instead of doing the work inside the click callback.
     */
    private fun onConfirmClicked(view: View) {
        val viewModel = mutableViewModel
        cpuExecutor(ConsentMapApplier(viewModel))
    }

    private fun onWithdrawClicked(view: View) {
        val viewModel = mutableViewModel
        cpuExecutor(ResetStateAction(viewModel))
    }

    fun onPreferenceAction(action: AbstractBaseAlt) {
        val viewModel = mutableViewModel
        cpuExecutor(ConsentEventAction(action, viewModel))
    }

    private fun onAcceptAllClicked(view: View) {
        val viewModel = mutableViewModel
        cpuExecutor(ResetAndNotifyAction(viewModel))
    }

    // Closes the hosting activity when back is released and the consent state asks for it.
    private fun onDialogKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        // Only a back-key release with finishOnBack set is consumed. Every other key, and the back
        // press itself, returns false and falls through to the dialog's default handling.
        var handled = true
        if (keyCode == KeyEvent.KEYCODE_BACK && event.action == KeyEvent.ACTION_UP &&
            mutableConsentStateRepository.finishOnBack.get()
        ) {
            requireActivity().finish()
        } else {
            handled = false
        }
        return handled
    }

    companion object {
        val dialogFlag: Int = 0
    }

}
