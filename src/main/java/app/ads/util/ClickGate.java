/*
 * One shared, mutable busy flag; ErrorMapper.isDoubleTap sets it.
 */
package app.ads.util;

/** Set while a click is being handled; ResetFlagTask clears it. */
public class ClickGate {
    public boolean busy;
}
