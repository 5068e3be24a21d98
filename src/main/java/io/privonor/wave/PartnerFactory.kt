/*
 * Singleton zero-argument factory that builds an OMID Partner with a fixed name and version string
 * on each invoke.
 */
package io.privonor.wave

import com.iab.omid.library.adjoeio.adsession.Partner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

public class PartnerFactory : Lambda<Partner>(0), Function0<Partner> {

    override fun invoke(): Partner {
        return Partner.createPartner("Adjoeio", "1.3.2")
    }

    public companion object {
        @JvmField
        public val INSTANCE: PartnerFactory = PartnerFactory()
    }
}
