/*
 * Top-level object that the settings JSON is parsed into, under key settings.
 */
package ad.settings;

public class SettingsHolder {
    public AdSettings settings;
}
