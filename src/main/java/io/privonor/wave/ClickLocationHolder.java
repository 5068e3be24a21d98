/*
 * Abstract base that holds one click location from a track request; both constructors set only
 * that field.
 */
package io.privonor.wave;

import android.os.Parcelable;

import io.privonor.wave.api.event_tracker.service.v1.TrackRequest;

import java.io.Serializable;

public abstract class ClickLocationHolder implements Serializable, Parcelable {
    public final TrackRequest.Extras.Click.Location location;

    /**
     * The int argument is ignored; this just delegates to the one-argument constructor.
     */
    public ClickLocationHolder(TrackRequest.Extras.Click.Location location, int marker) {
        this(location);
    }

    public ClickLocationHolder(TrackRequest.Extras.Click.Location location) {
        this.location = location;
    }
}
