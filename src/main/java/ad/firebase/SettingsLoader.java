/*
 * Empty interface with no methods; it only names a type.
 */
package ad.firebase;

public interface SettingsLoader {
}
