/*
 * Immutable value for the loaded VAST state, holding whether the ad is rewarded and its skip
 * duration. Equality requires both fields to match, and the hash combines them as 31 times the
 * boolean hash plus the long hash. For example, rewarded true with skipDuration 5 hashes to 1231 *
 * 31 + 5 = 38166.
 */
package io.privonor.wave;

public final class VastLoaded implements VastState {
    public final boolean rewarded;
    public final long skipDuration;

    public VastLoaded(boolean rewarded, long skipDuration) {
        this.rewarded = rewarded;
        this.skipDuration = skipDuration;
    }

    @Override
    public final int hashCode() {
        int result = Boolean.hashCode(this.rewarded) * 31;
        return Long.hashCode(this.skipDuration) + result;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof VastLoaded)) {
            return false;
        }
        VastLoaded other = (VastLoaded) obj;
        if (this.rewarded != other.rewarded) {
            return false;
        }
        return this.skipDuration == other.skipDuration;
    }

    @Override
    public final String toString() {
        return "VastLoaded(rewarded=" + this.rewarded + ", skipDuration=" + this.skipDuration + ")";
    }
}
