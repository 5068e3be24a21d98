package io.privonor.wave;

import io.privonor.wave.tcf.GVLDetailModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Same order as GVLDetailComparator2: sortKey ascending, with null keys first.
 */
public final class GVLDetailOrderComparator implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((GVLDetailModel) obj).sortKey, ((GVLDetailModel) obj2).sortKey);
    }
}
