/*
 * Dialog fragment that lists data categories in a RecyclerView. onCreateView inflates the layout,
 * confirms that both the title text and the list exist, and wraps them in a binding. onViewCreated
 * then attaches the adapter and schedules SubmitListLambda on cpuExecutor to fill it. binding is
 * lateinit, so onCreateView must have succeeded before onViewCreated reads it.
 */
package io.privonor.wave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import io.privonor.wave.threading.cpuExecutor

class WaveDataCategoriesDialog :
    DialogFragment() {
    lateinit var binding: RecyclerPanelBinding
    val categoriesAdapter by lazy { TcfListAdapter() }
    val adapterItems = mutableListOf<DataCategory>()

    override fun getTheme(): Int {
        return R.style.Theme_PrivonorWave_DialogTheme
    }

    override fun onCreateView(layoutInflater: LayoutInflater, container: ViewGroup?, bundle: Bundle?): View? {
        val view = layoutInflater.inflate(R.layout.dialog_tcf_partner_data_categories, container, false)

        // id always holds the view currently being checked, so the error below names whichever
        // required view is missing first.
        var id = R.id.ad_pref_title
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.data_category_list
            val dataListView = ViewBindings.findChildViewById<RecyclerView>(view, id)
            if (dataListView != null) {
                val recyclerPanelBinding = RecyclerPanelBinding(view as LinearLayout, dataListView)
                binding = recyclerPanelBinding
                return recyclerPanelBinding.root
            }
        }
        // This line is reached only when the title or the list view is absent from the inflated
        // layout.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: ".plus(resourceName))
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        binding.list.adapter = categoriesAdapter
        cpuExecutor(SubmitListLambda(this))
    }
}
