/*
 * Decrements counterHolder.refCount after BaseCounter's own recycle handling.
 */
package app.ui;

public class CounterAdapter extends BaseCounter {
    public CounterAdapter(CacheHolder cacheHolder) {
        super(cacheHolder);
    }

    @Override
    public void onRecycle(CounterHolder counterHolder) {
        super.onRecycle(counterHolder);
        counterHolder.refCount--;
    }
}
