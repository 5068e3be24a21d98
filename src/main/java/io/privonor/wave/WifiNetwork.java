/*
 * Value object for the Wi-Fi network kind, with a shared INSTANCE. All WifiNetwork objects compare
 * equal.
 */
package io.privonor.wave;

public final class WifiNetwork extends BaseHolder {

    public static final WifiNetwork INSTANCE = new WifiNetwork();

    public WifiNetwork() {
        super(0);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        return obj instanceof WifiNetwork;
    }

    @Override
    public final int hashCode() {
        // Returns a fixed hash, so objects that are equal under equals always hash alike.
        return 1414084043;
    }

    @Override
    public final String toString() {
        return "Wifi";
    }
}
