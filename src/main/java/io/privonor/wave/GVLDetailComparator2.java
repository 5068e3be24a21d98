package io.privonor.wave;

import io.privonor.wave.tcf.GVLDetailModel;

import java.util.Comparator;

import kotlin.comparisons.ComparisonsKt;

/**
 * Sorts by sortKey ascending. compareValues ranks a null key before any non-null key.
 */
public final class GVLDetailComparator2 implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        return ComparisonsKt.compareValues(((GVLDetailModel) obj).sortKey, ((GVLDetailModel) obj2).sortKey);
    }
}
