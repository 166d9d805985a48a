// Stand-in for Google's analytics hit builders (not rebuilt here), under the names the app calls.
package com.google.android.gms.analytics;

import java.util.LinkedHashMap;
import java.util.Map;

public class HitBuilders {
    /** The event builder. */
    public static class a {
        private final Map<String, String> hit = new LinkedHashMap<String, String>();

        public a a(String category) {
            hit.put("category", category);
            return this;
        }

        public a b(String action) {
            hit.put("action", action);
            return this;
        }

        public a c(String label) {
            hit.put("label", label);
            return this;
        }

        public Map<String, String> a() {
            return new LinkedHashMap<String, String>(hit);
        }
    }
}
