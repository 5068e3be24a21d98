/*
 * Orders GVLDetailModel objects by id using compareValues, which sorts null ids before non-null
 * ones.
 */
package io.privonor.wave;

import io.privonor.wave.tcf.GVLDetailModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

public final class GVLDetailComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        return ComparisonsKt.compareValues(((GVLDetailModel) first).id, ((GVLDetailModel) second).id);
    }
}
