// Stand-in for the page and field pair of IBM's web-interaction runtime, which can't be had here.
package com.ibm.iseries.webint;

import java.util.HashMap;
import java.util.Map;

/**
 * A field on a page, with properties given as blank-separated key=value pairs.
 */
public class PageAndField {

    private final String page;
    private final String field;
    private final Map<String, String> properties = new HashMap<String, String>();

    public PageAndField(String page, String field) {
        this.page = page;
        this.field = field;
    }

    public String getPage() {
        return page;
    }

    public String getField() {
        return field;
    }

    public void setProperties(String text) {
        for (String pair : text.trim().split(" +")) {
            int eq = pair.indexOf('=');
            if (eq > 0) {
                properties.put(pair.substring(0, eq), pair.substring(eq + 1));
            }
        }
    }

    public String getProperty(String key) {
        return properties.get(key);
    }
}
