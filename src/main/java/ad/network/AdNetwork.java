/*
 * Identifies ad networks by the lowercase name logged with ad events.
 */
package ad.network;

public enum AdNetwork {
    ADMOB("admob", 1), FACEBOOK("facebook", 2), INMOBI("inmobi", 3);
    public final String value;

    AdNetwork(String name, Integer id) {
        value = name;
    }
}
