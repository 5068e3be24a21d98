/*
 * Decides whether a daily-open statistics event is due by comparing UTC calendar days, and sends
 * one when it is. checkDailyOpen reads the last stored event time from the preference cache and
 * compares it with the current wall-clock day; on a new day it calls sendDailyOpenEvent. That
 * method builds an Event from the install info and placement-free tracking parameters, then posts
 * it through a retrying asynchronous request. Success and failure go to DailyOpenStatsAction and
 * UserStatsErrorHandler, both of which receive this tracker.
 */
package io.privonor.wave

import io.privonor.wave.api.shared.timestamp.v1.Timestamp
import io.privonor.wave.api.user_statistics.service.v1.DailyOpenEvent
import io.privonor.wave.api.user_statistics.service.v1.Event
import io.privonor.wave.api.user_statistics.service.v1.EventType
import io.privonor.wave.api.user_statistics.service.v1.Extras
import io.privonor.wave.internal.WaveLifecycle
import io.privonor.wave.TimeUtils.toTimestamp
import java.util.Calendar

class DailyOpenTracker(
    val userStatisticsRepository: UserStatisticsRepository,
    val sharedPrefRepository: JsonPreferenceCache,
    val applicationInfoHelper: PackageInstallInfoProvider,
    val sentryReport: AdEventListener3,
    val waveLifecycle: WaveLifecycle
) {
    var dailyOpenSent = false

    /**
     * Checks when a daily open was last sent. If none was sent yet or the last one was sent on
     * another calendar day than today, a new daily open stats event is sent.
     */
    fun checkDailyOpen(currentAppOpenDateTime: Long) {
        // The default of 0 means no stored time; that maps to the 1970 epoch in UTC, so any
        // current date counts as a different day.
        val lastAppOpenEventTime = sharedPrefRepository.getPreferences()
            .getLong("LAST_APP_OPEN_EVENT_TIME_KEY", 0)
        val today = Calendar.getInstance(TimeUtils.utcZone)
        val lastDay = Calendar.getInstance(TimeUtils.utcZone)
        // Today comes from the wall clock, not from currentAppOpenDateTime, which only becomes the
        // event's timestamp.
        today.timeInMillis = System.currentTimeMillis()
        lastDay.timeInMillis = lastAppOpenEventTime
        // Example: a stored 23:59 UTC and a current 00:01 UTC on the next day differ in day of
        // month, so an event goes out only two minutes later.
        val isDifferentDay =
            today[Calendar.YEAR] != lastDay[Calendar.YEAR]
                    || today[Calendar.MONTH] != lastDay[Calendar.MONTH]
                    || today[Calendar.DAY_OF_MONTH] != lastDay[Calendar.DAY_OF_MONTH]


        if (isDifferentDay) {
            sendDailyOpenEvent(
                currentAppOpenDateTime
            )
        }
    }

    private fun sendDailyOpenEvent(
        timeReceived: Long,
    ) {
        val appOpenEvent = AppOpenEvent(this@DailyOpenTracker.applicationInfoHelper.getInstallInfo()?.value)
        val onSuccess = DailyOpenStatsAction(this)
        val onError = UserStatsErrorHandler(this)
        // Only EVENT_TYPE_DAILY_OPEN gets extras, carrying the install timestamp when it is known;
        // UNSPECIFIED yields null and nothing is sent.
        val extras = when (appOpenEvent.eventType) {
            EventType.EVENT_TYPE_DAILY_OPEN -> {
                val timestamp: Timestamp? = appOpenEvent.installTimestamp?.toTimestamp()
                Extras(DailyOpenEvent(timestamp))
            }
            EventType.EVENT_TYPE_UNSPECIFIED -> null
        }
        if (extras != null) {
            // All placement arguments are null, so the tracking parameters carry an empty auction
            // id and bidder name and no placement.
            val event = Event(
                timeReceived.toTimestamp(),
                userStatisticsRepository.trackingParameterProvider.buildForPlacement(null, null, null, null, null),
                appOpenEvent.eventType,
                extras
            )
            val call = UserStatisticsLogCall(userStatisticsRepository)
            // The request runs asynchronously with RetryConfig(3, 1000L, GrpcErrorFilter);
            // onSuccess is wrapped so the result value is dropped, and onError is cast to a
            // one-argument function.
            RetryableRequest(event, call, RetryConfig(3, 1000L, GrpcErrorFilter))
                .runAsync({ onSuccess() }, onError as (Any?) -> Unit)
        }
    }
}
