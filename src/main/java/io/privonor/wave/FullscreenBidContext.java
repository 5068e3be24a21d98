/*
 * Adds fullscreen-only state to BidContext. The constructor stores the markup kind and the
 * companion list as given and derives rewarded from the ad type, while installPrompt is left null
 * for later assignment.
 */
package io.privonor.wave;

import io.privonor.wave.ad.AdType;
import io.privonor.wave.dsp.domain.Auction;
import io.privonor.wave.dsp.domain.Campaign;
import io.privonor.wave.dsp.domain.Experiment;
import io.privonor.wave.dsp.domain.TestUser;
import io.privonor.wave.dsp.domain.fullscreen.InstallPromptModel;

import java.util.List;
import java.util.Map;

public abstract class FullscreenBidContext extends BidContext {

    public final List companions;
    public final MarkupType markupType;
    /**
     * The only non-final field. No constructor sets it, so it stays null until assigned.
     */
    public InstallPromptModel installPrompt;
    public final boolean rewarded;

    /**
     * An own-DSP ad's click goes through the s2s Click (ClickHandler sends it for verified ads only),
     * whose returned url StringResultHandler opens: one click at a time until it answers.
     */
    public boolean getSingleClickOnly() {
        return getVerified();
    }

    /**
     * Ignores its trailing int and delegates to the 18-argument constructor.
     */
    public FullscreenBidContext(String str, AdType adType, String str2, String str3, Auction auction, Experiment experiment, Integer num, List list, Campaign campaign, TestUser testUser, boolean z, Map map, String str4, String str5, String str6, boolean z2, MarkupType markupType, List list2, int i) {
        this(str, adType, str2, str3, auction, experiment, num, list, campaign, testUser, z, map, str4, str5, str6, z2, markupType, list2);
    }

    public FullscreenBidContext(String str, AdType adType, String str2, String str3, Auction auction, Experiment experiment, Integer num, List list, Campaign campaign, TestUser testUser, boolean z, Map map, String str4, String str5, String str6, boolean z2, MarkupType markupType2, List list2) {
        // The superclass takes the map before the boolean, the reverse of this constructor's
        // order, so the two arguments are swapped here.
        super(str, adType, str2, str3, auction, experiment, num, list, campaign, testUser, map, z, str4, str5, str6, z2);
        this.markupType = markupType2;
        this.companions = list2;
        // True only for AdType.VIDEO_REWARDED. Any other ad type, including null, gives false.
        this.rewarded = adType == AdType.VIDEO_REWARDED;
    }
}
