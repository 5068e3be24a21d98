/*
 * Holds the fields of one ad impression. The format and SDK name are fixed when the object is
 * built. Network, placement, test group, segment, instance, bundle id and revenue are optional and
 * are filled in through chained setters. The package-private getters let code in this package read
 * the values back, and any field never set stays null.
 */
package io.belriza;

public class AdImpression {

    private final String format;
    private final String sdkName;

    private String network;
    private String placement;
    private String testGroup;
    private String segmentName;
    private String instanceName;
    private String bundleId;
    private Money revenue;

    /**
     * Takes the format as an already-encoded string and stores it exactly as given.
     */
    public AdImpression(String format, String sdkName) {
        this.format = format;
        this.sdkName = sdkName;
    }

    /**
     * Stores the enum's encoded name, so both constructors leave format as a plain string; a null
     * format fails here on the method call.
     */
    public AdImpression(AdFormat format, String sdkName) {
        this.format = format.getEncodedName();
        this.sdkName = sdkName;
    }

    String getFormat() {
        return format;
    }

    String getSdkName() {
        return sdkName;
    }

    String getNetwork() {
        return network;
    }

    String getPlacement() {
        return placement;
    }

    String getTestGroup() {
        return testGroup;
    }

    String getSegmentName() {
        return segmentName;
    }

    String getInstanceName() {
        return instanceName;
    }

    String getBundleId() {
        return bundleId;
    }

    Money getRevenue() {
        return revenue;
    }

    /**
     * Each setter changes this object and returns the same instance, so new AdImpression(f,
     * s).setNetwork(n).setPlacement(p) builds and fills one object.
     */
    public AdImpression setNetwork(String network) {
        this.network = network;
        return this;
    }

    public AdImpression setPlacement(String placement) {
        this.placement = placement;
        return this;
    }

    public AdImpression setTestGroup(String testGroup) {
        this.testGroup = testGroup;
        return this;
    }

    public AdImpression setSegmentName(String segmentName) {
        this.segmentName = segmentName;
        return this;
    }

    public AdImpression setInstanceName(String instanceName) {
        this.instanceName = instanceName;
        return this;
    }

    public AdImpression setBundleId(String bundleId) {
        this.bundleId = bundleId;
        return this;
    }

    public AdImpression setRevenue(Money revenue) {
        this.revenue = revenue;
        return this;
    }
}
