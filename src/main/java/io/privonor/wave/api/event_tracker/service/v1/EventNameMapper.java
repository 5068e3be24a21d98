/*
 * Maps integer codes to TrackRequest.EventName constants in one static lookup, which
 * EventNameAdapter.fromValue calls. The codes fall into two unbroken ranges, 0 to 15 and 200 to
 * 206. Any value outside both ranges yields null rather than an exception. The class keeps no
 * state, so the result depends only on the argument.
 */
package io.privonor.wave.api.event_tracker.service.v1;

public final class EventNameMapper {
    /**
     * Returns the constant for value, or null when no case matches; the two switches are tried in
     * order, so each input reaches at most one assignment.
     */
    public static TrackRequest.EventName eventNameFromValue(int value) {
        TrackRequest.EventName eventName;
        // The first range covers 0 through 15. For example, 2 gives MIDPOINT and 3 gives
        // FIRST_QUARTILE, so numeric order does not follow quartile order, and anyone adding codes
        // must match the numbers rather than the position.
        switch (value) {
            case 0:
                eventName = TrackRequest.EventName.CREATE_VIEW;
                break;
            case 1:
                eventName = TrackRequest.EventName.START;
                break;
            case 2:
                eventName = TrackRequest.EventName.MIDPOINT;
                break;
            case 3:
                eventName = TrackRequest.EventName.FIRST_QUARTILE;
                break;
            case 4:
                eventName = TrackRequest.EventName.THIRD_QUARTILE;
                break;
            case 5:
                eventName = TrackRequest.EventName.COMPLETE;
                break;
            case 6:
                eventName = TrackRequest.EventName.MUTE;
                break;
            case 7:
                eventName = TrackRequest.EventName.UNMUTE;
                break;
            case 8:
                eventName = TrackRequest.EventName.PAUSE;
                break;
            case 9:
                eventName = TrackRequest.EventName.REWIND;
                break;
            case 10:
                eventName = TrackRequest.EventName.RESUME;
                break;
            case 11:
                eventName = TrackRequest.EventName.FULLSCREEN;
                break;
            case 12:
                eventName = TrackRequest.EventName.EXPAND;
                break;
            case 13:
                eventName = TrackRequest.EventName.COLLAPSE;
                break;
            case 14:
                eventName = TrackRequest.EventName.ACCEPT_INVITATION;
                break;
            case 15:
                eventName = TrackRequest.EventName.CLOSE;
                break;
            default:
                // Only values outside 0 to 15 reach this inner switch, which covers 200 through
                // 206; for example, 201 gives CLICK and 206 gives HIDE_BANNER.
                switch (value) {
                    case 200:
                        eventName = TrackRequest.EventName.IMPRESSION;
                        break;
                    case 201:
                        eventName = TrackRequest.EventName.CLICK;
                        break;
                    case 202:
                        eventName = TrackRequest.EventName.SKIP;
                        break;
                    case 203:
                        eventName = TrackRequest.EventName.REWARD_DELIVERED;
                        break;
                    case 204:
                        eventName = TrackRequest.EventName.SHOW;
                        break;
                    case 205:
                        eventName = TrackRequest.EventName.LOOP;
                        break;
                    case 206:
                        eventName = TrackRequest.EventName.HIDE_BANNER;
                        break;
                    default:
                        // Every other number, such as 16, 199, 207 or any negative value, falls
                        // through to null here, and fromValue returns that null as it stands.
                        eventName = null;
                        break;
                }
        }
        return eventName;
    }
}
