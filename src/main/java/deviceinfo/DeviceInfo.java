package deviceinfo;

// What the tracking library reports about the device, the app and its ids.
public final class DeviceInfo {
    public String platform;
    public String advertisingId;
    public String firebaseInstanceId;
    public String packageName;
    public String versionName;
    public int versionCode;
    public String deviceId;
    public String buildType;
    public String brand;
    public String model;
    public String device;
    public String osVersion;
    public String locale;

    public DeviceInfo(int versionCode) {
        this.versionCode = versionCode;
    }
}
