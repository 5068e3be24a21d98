/*
 * Pairs a view with an OMID obstruction purpose and a description, all held as immutable public
 * properties.
 */
package io.privonor.wave

import android.view.View
import com.iab.omid.library.adjoeio.adsession.FriendlyObstructionPurpose

public class FriendlyObstruction(
    public val view: View,
    public val purpose: FriendlyObstructionPurpose,
    public val description: String
)
