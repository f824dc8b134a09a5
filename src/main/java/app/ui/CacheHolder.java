/*
 * Holds three caches bounded at 256 entries each, two for BaseCounter and one for CounterHolder,
 * plus a fixed array of 32 CounterHolder slots.
 */
package app.ui;

public class CacheHolder {
    public ObjectPools.Cache<BaseCounter> primaryCache = new ObjectPools.BoundedCache<BaseCounter>(256);
    public ObjectPools.Cache<BaseCounter> secondaryCache = new ObjectPools.BoundedCache<BaseCounter>(256);
    public ObjectPools.Cache<CounterHolder> tertiaryCache = new ObjectPools.BoundedCache<CounterHolder>(256);
    public CounterHolder[] slots = new CounterHolder[32];
}
