/*
 * Gives one shared loader for the asset file "cncity.txt", created lazily through double-checked
 * locking on a volatile field.
 */
package app.ui;

import android.content.Context;

//读取assets里面的城市数据列表
public final class CityDataLoader extends AssetPinyinDictionary {

    static public volatile CityDataLoader instance;

    public CityDataLoader(Context context) {
        super(context);
    }

    /**
     * Only the first call's context is used to build the loader; later calls return that instance
     * and ignore their context.
     */
    static public CityDataLoader getInstance(Context context) {
        if (context == null)
            throw new IllegalArgumentException("context == null");

        if (instance == null) {
            synchronized (CityDataLoader.class) {
                if (instance == null) {
                    instance = new CityDataLoader(context);
                }
            }
        }
        return instance;
    }

    @Override
    public String getAssetName() {
        // The asset file name this loader supplies to its base class.
        return "cncity.txt";
    }
}
