/*
 * Immutable BaseSettingsHolder that carries one checked flag. equals, hashCode and toString use
 * only that flag, so any two instances with the same value are equal.
 */
package io.privonor.wave;

public final class EnableAll extends BaseSettingsHolder {

    public final boolean checked;

    public EnableAll(boolean z) {
        super(0);
        this.checked = z;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof EnableAll)) {
            return false;
        }
        return this.checked == ((EnableAll) obj).checked;
    }

    @Override
    public int hashCode() {
        return Boolean.hashCode(this.checked);
    }

    @Override
    public String toString() {
        return "EnableAll(checked=" + this.checked + ")";
    }
}
