// Stand-in for litesuits-orm (com.litesuits.orm), not served by any registry: builds a SELECT on a bean's table;
// values go in as SQL parameters.
package com.litesuits.orm.db.assit;

import java.util.ArrayList;
import java.util.List;

public class QueryBuilder<T> {
    private final Class<T> queryClass;
    private final StringBuilder where = new StringBuilder();
    private final List<Object> whereArgs = new ArrayList<>();
    private final StringBuilder orderBy = new StringBuilder();
    private String limit;

    public QueryBuilder(Class<T> queryClass) {
        this.queryClass = queryClass;
    }

    public Class<T> getQueryClass() {
        return queryClass;
    }

    public QueryBuilder<T> whereEquals(String column, Object value) {
        where.append('"').append(column).append("\"=?");
        whereArgs.add(value);
        return this;
    }

    public QueryBuilder<T> whereAppendOr() {
        where.append(" OR ");
        return this;
    }

    public QueryBuilder<T> appendOrderDescBy(String column) {
        if (orderBy.length() > 0) {
            orderBy.append(',');
        }
        orderBy.append('"').append(column).append("\" DESC");
        return this;
    }

    public QueryBuilder<T> limit(int start, int length) {
        limit = start + "," + length;
        return this;
    }

    /** The SQL after "FROM table": WHERE, ORDER BY and LIMIT clauses, with ? for each value. */
    public String createClauses() {
        StringBuilder clauses = new StringBuilder();
        if (where.length() > 0) {
            clauses.append(" WHERE ").append(where);
        }
        if (orderBy.length() > 0) {
            clauses.append(" ORDER BY ").append(orderBy);
        }
        if (limit != null) {
            clauses.append(" LIMIT ").append(limit);
        }
        return clauses.toString();
    }

    public List<Object> getWhereArgs() {
        return whereArgs;
    }
}
