/*
 * Shows the ad partner list as a dialog and passes user actions to a view model. onCreateView
 * inflates the layout, fills the binding and queues a preferences populator on the CPU executor.
 * onViewCreated then wires the list adapter, its action callback and the LiveData observers, so it
 * relies on the binding set earlier. On dismiss, a partner map update is queued and
 * onDismissCallback receives whether data is allowed.
 */
package io.privonor.wave

import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.privonor.wave.threading.cpuExecutor

class PartnerDialogFragment() : DialogFragment() {
    private lateinit var binding: RecyclerLayoutBinding

    /** Layer 2's localized context (ContextBoundFactory); a recreated fragment has none and uses its own. */
    private var localeContext: Context? = null

    constructor(context: Context?) : this() {
        localeContext = context
    }

    private val viewModel by lazy(TcfViewModelLoader(this))

    private val userInfo by lazy(TcfViewModelLazy3(this))

    internal val adapter = lazy(TcfListAdapterFactory)

    internal val dividerState = lazy(DataCategoriesDialogFactory)

    /**
     * The default only logs; callers replace it to learn whether allowedData was true when the
     * dialog closed.
     */
    var onDismissCallback: (Boolean) -> Unit = {
        Logger.debug("onDismiss: accepted = $it")
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.dialog_ad_partner, container, false)
        // id tracks the view being checked, so the exception below names whichever required view
        // was missing: the title first, then the list.
        var id = R.id.ad_pref_title
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.partner_list
            val list = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (list != null) {
                binding = RecyclerLayoutBinding(view as LinearLayout, list)
                // A null consent value is passed to the populator as false.
                val consentUserAlwaysAcceptedCookie = userInfo.consent.value
                cpuExecutor(
                    ConsentPreferencesPopulator(
                        viewModel,
                        localeContext ?: requireContext(),
                        consentUserAlwaysAcceptedCookie == true
                    )
                )
                return binding.root
            }
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onDismiss(dialog: DialogInterface) {
        Logger.debug("AdPartnerDialog#onDismiss: ")
        cpuExecutor(PartnerMapUpdater(viewModel))

        super.onDismiss(dialog)

        // super.onDismiss runs before the callback, and a null allowedData is reported as false.
        onDismissCallback(viewModel.allowedData.value == true)
    }

    override fun getTheme(): Int = R.style.Theme_PrivonorWave_DialogTheme

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(binding.list) {
            // binding is lateinit and is set only in onCreateView, so this needs that method to
            // have returned normally.
            this.adapter = this@PartnerDialogFragment.adapter.value

            addItemDecoration(
                DividerItemDecoration(this.context, (layoutManager as LinearLayoutManager).orientation)
            )
        }
        // Each adapter action is wrapped in a ConsentEventHandler and passed to the CPU executor.
        adapter.value.dataSource = ActionListener { action ->
            cpuExecutor(ConsentEventHandler(action, viewModel))
        }
        observeViewModel()
    }

    private fun observeViewModel() {
        val partnersObserver = ListSubmitAction(this)
        // The observers are bound to viewLifecycleOwner, so they stop receiving updates when the
        // dialog's view is destroyed.
        viewModel.partnersData.observe(
            viewLifecycleOwner
        ) {
            partnersObserver(it)
        }
        val partnerNavigation = FragmentMessageAction(this)
        viewModel.partnerNavigationData.observe(
            viewLifecycleOwner
        ) { partnerNavigation(it) }
        val tcfCategoriesShow = TcfCategoriesShowLambda(this)
        viewModel.additionalNavigationData.observe(viewLifecycleOwner) {
            tcfCategoriesShow(it)
        }
    }

}
