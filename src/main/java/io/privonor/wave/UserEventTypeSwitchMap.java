/*
 * Maps user statistics EventType ordinals to case numbers: EVENT_TYPE_DAILY_OPEN is 1,
 * EVENT_TYPE_UNSPECIFIED is 2, and other constants stay 0. A constant missing at run time is
 * skipped instead of failing class initialization.
 */
package io.privonor.wave;

import io.privonor.wave.api.user_statistics.service.v1.EventType;

public abstract class UserEventTypeSwitchMap {
    public static final int[] $SwitchMap$io$privonor$wave$api$user_statistics$service$v1$EventType;

    static {
        int[] iArr = new int[EventType.values().length];
        try {
            iArr[EventType.EVENT_TYPE_DAILY_OPEN.ordinal()] = 1;
        } catch (NoSuchFieldError e) {
        }
        try {
            iArr[EventType.EVENT_TYPE_UNSPECIFIED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {
        }
        $SwitchMap$io$privonor$wave$api$user_statistics$service$v1$EventType = iArr;
    }
}
