package io.privonor.wave;

import android.graphics.PointF;

/**
 * Describes one touch track: start and end points, a target and a timestamp.
 */
public interface TouchTracker {
    MarkupType getTrack();

    PointF getStartPoint();

    PointF getEndPoint();

    ClickLocationHolder getTarget();

    long getTimestamp();

    void reset();

    void setTarget(ClickLocationHolder clickLocationHolder);

    void setTimestamp(long timestamp);
}
