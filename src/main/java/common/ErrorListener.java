/*
 * Adapts Volley's error callback to ApiRequest.ResponseListener.onError by turning the VolleyError
 * into text.
 */
package common;

import com.android.volley.Response;
import com.android.volley.VolleyError;

/** Hands the text of a failed request's error to the request's listener. */
public class ErrorListener implements Response.ErrorListener {
    public final ApiRequest request;
    public final ApiRequest.ResponseListener listener;

    public ErrorListener(ApiRequest request, ApiRequest.ResponseListener listener) {
        this.request = request;
        this.listener = listener;
    }

    @Override
    public void onErrorResponse(VolleyError error) {
        // String.valueOf gives the text "null" for a null error instead of throwing.
        listener.onError(String.valueOf(error));
    }
}
