/*
 * Adapts Volley's success callback to ApiRequest.ResponseListener.onResponse, passing the body
 * string on unchanged.
 */
package common;

import com.android.volley.Response;

/** Hands a response body to the request's listener. */
public class SuccessListener implements Response.Listener<String> {
    public final ApiRequest request;
    public final ApiRequest.ResponseListener listener;

    public SuccessListener(ApiRequest request, ApiRequest.ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onResponse(String response) {
        listener.onResponse(response);
    }
}
