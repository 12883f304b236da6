// Stand-in for the Facebook SDK (facebook-core): the Graph "me" request, answered from the
// account the token was issued for (see FacebookActivity).
package com.facebook;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class GraphRequest {

    public interface GraphJSONObjectCallback {
        void onCompleted(JSONObject object, GraphResponse response);
    }

    private final AccessToken accessToken;
    private final GraphJSONObjectCallback callback;
    private Bundle parameters = new Bundle();

    private GraphRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        this.accessToken = accessToken;
        this.callback = callback;
    }

    public static GraphRequest newMeRequest(AccessToken accessToken, GraphJSONObjectCallback callback) {
        return new GraphRequest(accessToken, callback);
    }

    public Bundle getParameters() {
        return parameters;
    }

    public void setParameters(Bundle parameters) {
        this.parameters = parameters;
    }

    /** Answers on the main thread, as the SDK does. */
    public void executeAsync() {
        GraphResponse response = execute();
        new Handler(Looper.getMainLooper()).post(() -> callback.onCompleted(response.getJSONObject(), response));
    }

    private GraphResponse execute() {
        String[] user = accessToken == null ? null : FacebookActivity.ISSUED.get(accessToken.token);
        if (user == null) {
            return error(190, "Invalid OAuth access token.");
        }
        String id = user[0];
        String email = user[1];
        String name = user[2];
        int space = name.indexOf(' ');
        JSONObject me = new JSONObject();
        try {
            for (String field : parameters.getString("fields", "id,name").split(",")) {
                switch (field.trim()) {
                    case "id":
                        me.put("id", id);
                        break;
                    case "name":
                        me.put("name", name);
                        break;
                    case "first_name":
                        me.put("first_name", space < 0 ? name : name.substring(0, space));
                        break;
                    case "last_name":
                        me.put("last_name", space < 0 ? "" : name.substring(space + 1));
                        break;
                    case "email":
                        // Given only with the email permission.
                        if (accessToken.permissions.contains("email") && !email.isEmpty()) {
                            me.put("email", email);
                        }
                        break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            return error(-1, e.getMessage());
        }
        return new GraphResponse(me, null, me.toString());
    }

    private static GraphResponse error(int code, String message) {
        String raw = "{\"error\":{\"message\":" + JSONObject.quote(message) + ",\"code\":" + code + "}}";
        return new GraphResponse(null, new FacebookRequestError(code, message), raw);
    }
}
