/*
 * Callback applied to one JSON item. It may throw JSONException to its caller.
 */
package com.talsavia.mobile.model;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonItemHandler {
    void handle(JSONObject item) throws JSONException;
}
