/*
 * Empty interface: it declares no methods, so implementing it adds no behaviour.
 */
package ad;

public interface AdSettingsContract {
}
