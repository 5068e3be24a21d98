package io.privonor.wave.api.event_tracker.service.v1;

/**
 * Declares no fields or methods, so it adds no state or behaviour.
 */
public final class ClickCompanion {
}
