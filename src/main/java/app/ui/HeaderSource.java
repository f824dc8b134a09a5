/*
 * Supplies a map of header names to values. The deprecated EMPTY returns an immutable empty map.
 */
package app.ui;

import java.util.Collections;
import java.util.Map;

public interface HeaderSource {
    HeaderSource DEFAULT = new HeaderSet.Builder().build();
    @Deprecated HeaderSource         EMPTY   = new HeaderSource() {
        @Override
        public Map<String, String> getHeaders() {
            return Collections.emptyMap();
        }
    };

    Map<String, String> getHeaders();
}
