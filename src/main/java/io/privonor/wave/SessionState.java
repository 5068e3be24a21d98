/*
 * Holds mutable per-session counters, flags, request bit sets and queues, with "EN" and "US" as
 * the default language and country. All fields are public and are read or written directly. Both
 * dates start at midnight UTC of the day the object is built.
 */
package io.privonor.wave;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

public final class SessionState {

    public int sessionCount = 0;
    public Date lastResetDate;
    /**
     * The chained assignment gives resetDate and lastResetDate the same Date object, so mutating
     * one through setTime changes the other.
     */
    public Date resetDate = lastResetDate = startOfTodayUtc();
    public int clickCount = 0;
    public int impressionCount = 0;
    public int errorCount = 0;
    public String language = "EN";
    public int retryCount = 0;
    public final IntBitSet pendingRequests = new IntBitSet();
    public final IntBitSet completedRequests = new IntBitSet();
    public int sequence = 0;
    public boolean optedOut = false;
    public boolean debugMode = false;
    public final IntBitSet failedRequests = new IntBitSet();
    public final IntBitSet cancelledRequests = new IntBitSet();
    public boolean trackingEnabled = false;
    public String country = "US";
    public final IntBitSet bannerQueue = new IntBitSet();
    public final IntBitSet videoQueue = new IntBitSet();
    public final IntBitSet nativeQueue = new IntBitSet();
    public final IntBitSet interstitialQueue = new IntBitSet();
    public final IntBitSet rewardedQueue = new IntBitSet();
    public final IntBitSet installQueue = new IntBitSet();
    public final IntBitSet postbackQueue = new IntBitSet();
    public final ArrayList entries = new ArrayList();

    /**
     * Returns today's midnight in UTC by zeroing HOUR_OF_DAY, MINUTE, SECOND and MILLISECOND
     * (Calendar fields 11 to 14). At 15:42:10.500 UTC, it gives 00:00:00.000 of that day.
     */
    public static Date startOfTodayUtc() {
        Calendar instance = Calendar.getInstance(TimeZone.getTimeZone("UTC"));
        instance.set(11, 0);
        instance.set(12, 0);
        instance.set(13, 0);
        instance.set(14, 0);
        return instance.getTime();
    }
}
