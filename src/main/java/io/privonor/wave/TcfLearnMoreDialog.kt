/*
 * A dialog fragment that shows learnMoreText in its own theme. onCreateView inflates the layout,
 * checks three required TextViews in order and keeps a binding over the second one. onViewCreated
 * then writes the trimmed text into that label, so learnMoreText must be set before the view is
 * created.
 */
package io.privonor.wave

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBindings

class TcfLearnMoreDialog : DialogFragment() {
    /**
     * If this is null, the label's text is set to null.
     */
    var learnMoreText: String? = null

    lateinit var binding: TextLayoutBinding

    override fun getTheme(): Int = R.style.Theme_PrivonorWave_DialogTheme

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.dialog_tcf_learn_more, container, false)
        // id is updated before each lookup, so after a failed check it names the missing view.
        var id = R.id.ad_pref_title
        if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
            id = R.id.consent_illustrations
            val consentIllustrations = ViewBindings.findChildViewById<TextView>(view, id)
            if (consentIllustrations != null) {
                id = R.id.iab_tcf_partner_header
                if (ViewBindings.findChildViewById<TextView>(view, id) != null) {
                    binding = TextLayoutBinding(view as LinearLayout, consentIllustrations)
                    return binding.root
                }
            }
        }
        // If, for example, consent_illustrations is missing, the message carries that resource's
        // name.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // binding is assigned in onCreateView, which runs before this method.
        binding.label.text = learnMoreText?.trim()
    }
}
