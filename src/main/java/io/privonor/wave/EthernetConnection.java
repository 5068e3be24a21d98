package io.privonor.wave;

public final class EthernetConnection extends BaseHolder {
    public static final EthernetConnection INSTANCE = new EthernetConnection();

    public EthernetConnection() {
        super(0);
    }

    /**
     * Every instance equals every other. hashCode therefore returns one fixed constant to stay
     * consistent with equals.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EthernetConnection)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        return -112620659;
    }

    @Override
    public final String toString() {
        return "Ethernet";
    }
}
