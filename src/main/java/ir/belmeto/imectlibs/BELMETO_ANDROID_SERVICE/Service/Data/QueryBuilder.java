/*
 * Collects the parts of a JSON query through chained setters and turns them into one JSONObject
 * with build(). Each filter method creates the filter object on first use, then adds or replaces
 * one key. JSON errors are printed and swallowed, so every method still returns this and build()
 * still returns an object.
 */
package ir.belmeto.imectlibs.BELMETO_ANDROID_SERVICE.Service.Data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class QueryBuilder {
    private JSONObject root;
    private JSONObject filter;
    private JSONArray fields;
    private JSONObject sort;
    private int index;
    private int limit;
    private String table;

    /**
     * Putting a key that is already there replaces its value, so only the last filter per key is
     * kept.
     */
    public QueryBuilder addIntFilter(String key, int value) {
        if (filter == null) {
            filter = new JSONObject();
        }
        try {
            filter.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public QueryBuilder addStringFilter(String key, String value) {
        if (filter == null) {
            filter = new JSONObject();
        }
        try {
            filter.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public QueryBuilder addArrayFilter(String key, JSONArray value) {
        if (filter == null) {
            filter = new JSONObject();
        }
        try {
            filter.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    public QueryBuilder addObjectFilter(String key, JSONObject value) {
        if (filter == null) {
            filter = new JSONObject();
        }
        try {
            filter.put(key, value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }

    /**
     * Entries appear only when set, and the root needs both parse and setTable, e.g. table Notif
     * with root {"a":1} gives {"Notif":{"a":1},"index":0,"limit":0}; index and limit are always
     * written and default to 0.
     */
    public JSONObject build() {
        JSONObject result = new JSONObject();
        try {
            if (root != null && table != null)
                result.put(table, root);
            if (filter != null)
                result.put("filter", filter);
            if (sort != null)
                result.put("sort", sort);
            if (fields != null)
                result.put("field", fields);
            result.put("index", index);
            result.put("limit", limit);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public QueryBuilder setIndex(int value) {
        index = value;
        return this;
    }

    public QueryBuilder setLimit(int value) {
        limit = value;
        return this;
    }

    public QueryBuilder setTable(String value) {
        table = value;
        return this;
    }

    /**
     * On invalid JSON root keeps its previous value, which is null if no earlier parse succeeded.
     */
    public QueryBuilder parse(String value) {
        try {
            root = new JSONObject(value);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return this;
    }
}
