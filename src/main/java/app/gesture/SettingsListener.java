package app.gesture;

/** A content observer of one setting (SettingObserver). */
public interface SettingsListener {
}
