// Stand-in for the Facebook SDK (facebook-core): answer of a Graph request.
package com.facebook;

import androidx.annotation.Nullable;

import org.json.JSONObject;

public final class GraphResponse {

    private final JSONObject jsonObject;
    private final FacebookRequestError error;
    private final String rawResponse;

    GraphResponse(JSONObject jsonObject, FacebookRequestError error, String rawResponse) {
        this.jsonObject = jsonObject;
        this.error = error;
        this.rawResponse = rawResponse;
    }

    @Nullable
    public JSONObject getJSONObject() {
        return jsonObject;
    }

    @Nullable
    public FacebookRequestError getError() {
        return error;
    }

    /** The body the Graph API sent, also on errors. */
    public String getRawResponse() {
        return rawResponse;
    }
}
