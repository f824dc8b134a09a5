/*
 * Resolves localized short and long time-zone names by zone id and name key, building a
 * per-locale, per-id cache from the English and target-locale zone string tables on first request.
 * Both getters share lookupNames, which returns a two-element array holding the short name then
 * the long name, or null.
 */
package app.ui;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class ZoneNameProvider implements NameProvider {
    /**
     * Keyed by locale, then zone id, then English name key; guarded by the synchronized lookup.
     */
    public HashMap<Locale, Map<String, Map<String, Object>>> cache = createCache();

    @Override
    public String getShortName(Locale locale, String id, String nameKey) {
        String[] names = this.lookupNames(locale, id, nameKey);
        return names == null ? null : names[0];
    }

    @Override
    public String getLongName(Locale locale, String id, String nameKey) {
        String[] names = this.lookupNames(locale, id, nameKey);
        return names == null ? null : names[1];
    }

    public final HashMap createCache() {
        return new HashMap<>(7);
    }

    /**
     * Any null argument yields null. The id map is created once per locale and id even when no
     * rows match, so later calls return null without rescanning.
     */
    public final synchronized String[] lookupNames(Locale locale, String id, String nameKey) {
        if (locale != null && id != null && nameKey != null) {
            Map byId = this.cache.get(locale);
            if (byId == null) {
                this.cache.put(locale, byId = this.createCache());
            }

            Map byNameKey = (Map) byId.get(id);
            if (byNameKey == null) {
                byId.put(id, byNameKey = this.createCache());
                String[][] englishZoneStrings = InstantUtils.getDateFormatSymbols(Locale.ENGLISH).getZoneStrings();
                int englishCount = englishZoneStrings.length;

                int index;
                String[] englishNames = null;
                // Keeps only a five-entry row whose first entry equals the id; resetting to null
                // makes a loop that finds no match leave null.
                for(index = 0; index < englishCount; ++index) {
                    englishNames = englishZoneStrings[index];
                    if (englishNames != null && englishNames.length == 5 && id.equals(englishNames[0])) {
                        break;
                    }

                    englishNames = null;
                }

                String[] localNames = null;
                String[][] localZoneStrings = InstantUtils.getDateFormatSymbols(locale).getZoneStrings();
                int localCount = localZoneStrings.length;

                for(int i = 0; i < localCount; ++i) {
                    String[] row;
                    if ((row = localZoneStrings[i]) != null && row.length == 5 && id.equals(row[0])) {
                        localNames = row;
                        break;
                    }
                }

                if (englishNames != null && localNames != null) {
                    // English entry 2 becomes the key and local entries 2 and 1 become the short
                    // and long names; entries 4 and 3 fill the daylight pair the same way.
                    byNameKey.put(englishNames[2], new String[]{localNames[2], localNames[1]});
                    // When both English keys are equal, the daylight pair is stored under the key
                    // plus -Summer so it does not overwrite the standard pair, e.g. key ABC gives
                    // ABC and ABC-Summer.
                    if (englishNames[2].equals(englishNames[4])) {
                        byNameKey.put(englishNames[4] + "-Summer", new String[]{localNames[4], localNames[3]});
                    } else {
                        byNameKey.put(englishNames[4], new String[]{localNames[4], localNames[3]});
                    }
                }
            }

            return (String[]) byNameKey.get(nameKey);
        } else {
            return null;
        }
    }
}
