/*
 * Maps integer codes to ContextSubtype constants in three groups: 10 to 15 for content, 20 to 22
 * for social, and 30 to 32 for product.
 */
package io.privonor.wave;

import io.privonor.wave.api.third_party.iab.openrtb.v2.ContextSubtype;

public final class ContextSubtypeMapper {
    /**
     * Codes between the groups return null, e.g. 16, 19 or 29, as do values below 10 or above 32;
     * a new constant needs its own branch here.
     */
    public static ContextSubtype fromApiCode(int i) {
        if (i == 10) {
            return ContextSubtype.CONTENT_GENERAL_OR_MIXED;
        }
        if (i == 11) {
            return ContextSubtype.CONTENT_ARTICLE;
        }
        if (i == 12) {
            return ContextSubtype.CONTENT_VIDEO;
        }
        if (i == 13) {
            return ContextSubtype.CONTENT_AUDIO;
        }
        if (i == 14) {
            return ContextSubtype.CONTENT_IMAGE;
        }
        if (i == 15) {
            return ContextSubtype.CONTENT_USER_GENERATED;
        }
        if (i == 20) {
            return ContextSubtype.SOCIAL_GENERAL;
        }
        if (i == 21) {
            return ContextSubtype.SOCIAL_EMAIL;
        }
        if (i == 22) {
            return ContextSubtype.SOCIAL_CHAT_IM;
        }
        if (i == 30) {
            return ContextSubtype.PRODUCT_SELLING;
        }
        if (i == 31) {
            return ContextSubtype.PRODUCT_MARKETPLACE;
        }
        if (i != 32) {
            return null;
        }
        return ContextSubtype.PRODUCT_REVIEW;
    }
}
