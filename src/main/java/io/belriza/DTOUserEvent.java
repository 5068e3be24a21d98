/*
 * Groups a batch of user events with the app and SDK versions, a bundle version number, the user
 * and the device into one payload. toJSON encodes each nested part with the same formatter and
 * turns the event list into an array in list order. The getters expose the parts so callers can
 * read them back. The fields are final, but the list is stored by reference, so changes made to it
 * after construction appear in later encodings.
 */
package io.belriza;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

import lombok.SneakyThrows;

class DTOUserEvent implements JSONEncodable {

    private final DTOAppVersion appVersion;
    private final DTOSdkVersion sdkVersion;
    private final int bundleVersion;
    private final DTOUserEventUser user;
    private final DTOUserEventDevice device;
    private final List<DTOUserEventEvent> events;

    DTOUserEvent(
            DTOAppVersion appVersion,
            DTOSdkVersion sdkVersion,
            int bundleVersion,
            DTOUserEventUser user,
            DTOUserEventDevice device,
            List<DTOUserEventEvent> events) {
        this.appVersion = appVersion;
        this.sdkVersion = sdkVersion;
        this.bundleVersion = bundleVersion;
        this.user = user;
        this.device = device;
        this.events = events;
    }

    //region JSONEncodable
    @Override
    @SneakyThrows
    public JSONObject toJSON(Formatter formatter) {
        JSONObject result = new JSONObject();
        result.put("appVersion", this.appVersion.toJSON(formatter));
        result.put("sdkVersion", this.sdkVersion.toJSON(formatter));
        // bundleVersion is a primitive int, so it is always written as a number and has no null
        // case.
        result.put("bundleVersion", this.bundleVersion);
        result.put("user", this.user.toJSON(formatter));
        result.put("device", this.device.toJSON(formatter));
        // Events keep their list order in the array, and an empty list gives an empty array. Every
        // element is dereferenced, so none may be null.
        JSONArray events = new JSONArray();
        for (DTOUserEventEvent event : this.events) {
            events.put(event.toJSON(formatter));
        }
        result.put("events", events);
        return result;
    }
    //endregion

    DTOAppVersion getAppVersion() {
        return appVersion;
    }

    DTOSdkVersion getSdkVersion() {
        return sdkVersion;
    }

    int getBundleVersion() {
        return bundleVersion;
    }

    DTOUserEventUser getUser() {
        return user;
    }

    DTOUserEventDevice getDevice() {
        return device;
    }

    List<DTOUserEventEvent> getEvents() {
        return events;
    }
}
