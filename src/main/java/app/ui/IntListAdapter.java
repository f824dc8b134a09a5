/*
 * Adapts ValueRange objects for binding. It builds a binding callback from a range's iterator and
 * maps each item of one range to its position in another.
 */
package app.ui;

public class IntListAdapter extends AbstractAdapter implements IndexMapper {
    /**
     * One shared instance, which is possible because the class holds no fields.
     */
    public static final IntListAdapter INSTANCE = new IntListAdapter();

    @Override
    public Class<?> getModelClass() {
        return ValueRange.class;
    }

    @Override
    public BindingCallback bind(Object object, ZoneBase zoneBase) {
        return resolveWrapper(object, null).withZone(zoneBase);
    }

    @Override
    public BindingCallback resolveWrapper(Object object, BindingCallback bindingCallback) {
        // A callback that is passed in is reused; only a null one causes a new one to be built.
        if (bindingCallback == null) {
            bindingCallback = InstantUtils.resolve(((ValueRange)object).iterator());
        }
        return bindingCallback;
    }

    @Override
    public int[] mapIndices(ValueRange valueRange, Object targetObject, BindingCallback callback) {
        ValueRange target = (ValueRange)targetObject;
        int size = valueRange.size();
        int[] indices = new int[size];
        // Example: for range [a,b] and target [b,c,a] the result is [2,0]. The indices go to
        // callback.validate before being returned.
        for (int i = 0; i < size; ++i) {
            Object item = valueRange.getItem(i);
            indices[i] = target.indexOfItem(item);
        }
        callback.validate(valueRange, indices);
        return indices;
    }
}
