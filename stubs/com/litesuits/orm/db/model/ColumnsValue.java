// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: the columns an update writes,
// either with given values (from a map) or with each bean's own field values (columns only).
package com.litesuits.orm.db.model;

import java.util.Map;

public class ColumnsValue {
    public final String[] columns;
    private final Object[] values;

    public ColumnsValue(Map<String, Object> map) {
        columns = new String[map.size()];
        values = new Object[map.size()];
        int i = 0;
        for (Map.Entry<String, Object> entry : map.entrySet()) {
            columns[i] = entry.getKey();
            values[i] = entry.getValue();
            i++;
        }
    }

    public ColumnsValue(String[] columns) {
        this.columns = columns;
        this.values = null;
    }

    public boolean hasValues() {
        return values != null;
    }

    public Object getValue(int index) {
        return values[index];
    }
}
