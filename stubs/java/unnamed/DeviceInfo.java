package unnamed;

/** Stand-in for NewPipe Extractor: the device an InnerTube client claims to run on. */
public final class DeviceInfo {
    public final String deviceClass;
    public final String make;
    public final String model;
    public final String osName;
    public final String osVersion;
    public final int sdkVersion;

    public DeviceInfo(String deviceClass, String make, String model, String osName, String osVersion, int sdkVersion) {
        this.deviceClass = deviceClass;
        this.make = make;
        this.model = model;
        this.osName = osName;
        this.osVersion = osVersion;
        this.sdkVersion = sdkVersion;
    }
}
