/*
 * Inflates the consent screen layout and checks its required child views in a fixed order. It
 * returns a TcfBinding holding the root and four of those views. The two containers are only
 * checked for presence and are not kept. If any lookup fails, a NullPointerException naming the
 * resource of the first missing id is thrown.
 */
package io.privonor.wave

import android.view.View
import android.widget.Button
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.viewbinding.ViewBindings
import io.privonor.wave.tcf.ui.TCFActivity

internal class TCFActivityBindingFactory(private val activity: TCFActivity) : () -> TcfBinding {
    override fun invoke(): TcfBinding {
        // The layout is inflated with no parent and without attaching, so the caller must place
        // binding's root view itself.
        val view: View = activity.layoutInflater.inflate(R.layout.activity_privonor_tcf, null, false)
        // Holds the id of the view being looked up, reported if it is missing
        var id = R.id.accept_button
        val acceptButton = ViewBindings.findChildViewById<Button>(view, id)
        if (acceptButton != null) {
            id = R.id.change_choices
            val changeChoicesButton = ViewBindings.findChildViewById<Button>(view, id)
            if (changeChoicesButton != null) {
                id = R.id.consent_container
                if (ViewBindings.findChildViewById<LinearLayout>(view, id) != null) {
                    id = R.id.consent_scrollable_container
                    if (ViewBindings.findChildViewById<ScrollView>(view, id) != null) {
                        id = R.id.layer_title
                        val layerTitle = ViewBindings.findChildViewById<TextView>(view, id)
                        if (layerTitle != null) {
                            id = R.id.main_screen_description
                            val mainScreenDescription = ViewBindings.findChildViewById<TextView>(view, id)
                            if (mainScreenDescription != null) {
                                // The root is cast to LinearLayout, so a layout with a different
                                // root type throws ClassCastException here.
                                return TcfBinding(
                                    view as LinearLayout,
                                    acceptButton,
                                    changeChoicesButton,
                                    layerTitle,
                                    mainScreenDescription
                                )
                            }
                        }
                    }
                }
            }
        }
        // id still holds the last id looked up, which is the first one missing. For example, if
        // change_choices is absent, the message names change_choices.
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }
}
