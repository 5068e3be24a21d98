/*
 * Binds an enable-all ad partner row. The root view must be a LinearLayout holding five required
 * children, looked up one after another, and the first one missing aborts with a
 * NullPointerException naming its resource.
 */
package io.privonor.wave

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.widget.SwitchCompat
import androidx.viewbinding.ViewBindings

object LayoutBinder : (View) -> ItemAdPartnerEnableAllBinding {
    override fun invoke(rootView: View): ItemAdPartnerEnableAllBinding {
        // Id of the view currently looked up, reported if it is missing
        var missingId = R.id.ad_pref_partner_desc
        // Each nested let stops at the first null, which falls through to the throw at the end.
        return ViewBindings.findChildViewById<TextView>(rootView, missingId)
            ?.let { adPrefPartnerDesc ->
                missingId = R.id.iab_tcf_partner_header
                ViewBindings.findChildViewById<TextView>(
                    rootView,
                    missingId
                )?.let { iabTcfPartnerHeader ->
                    missingId = R.id.item_switch
                    ViewBindings.findChildViewById<SwitchCompat>(rootView, missingId)
                        ?.let { itemSwitch ->
                            missingId = R.id.item_title
                            ViewBindings.findChildViewById<TextView>(
                                rootView,
                                missingId
                            )?.let { itemTitle ->
                                missingId = R.id.toggle_container
                                ViewBindings.findChildViewById<LinearLayout>(
                                    rootView,
                                    missingId
                                )?.let {
                                    // Reached only when all five lookups succeed. The cast throws
                                    // ClassCastException if the root is not a LinearLayout.
                                    ItemAdPartnerEnableAllBinding(
                                        rootView as LinearLayout,
                                        adPrefPartnerDesc,
                                        iabTcfPartnerHeader,
                                        itemSwitch,
                                        itemTitle
                                    )
                                }
                            }
                        }
                }
            }
            ?: throw NullPointerException(
                "Missing required view with ID: ${rootView.resources.getResourceName(missingId)}"
            )
    }
}
