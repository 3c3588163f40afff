/*
 * A single static WeakHashMap shared by all callers. An entry disappears once its key is
 * unreachable elsewhere, and access is not synchronized.
 */
package app.nativead;

import java.util.WeakHashMap;

public abstract class NativeAdCache {
    public static final WeakHashMap cache = new WeakHashMap();
}
