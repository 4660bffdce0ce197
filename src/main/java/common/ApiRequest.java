/*
 * Wraps one Volley string request: the outcome goes to the caller's ResponseListener through the
 * two listener objects, and the request runs on the shared queue that AppController owns.
 */
package common;

import com.android.volley.DefaultRetryPolicy;
import com.android.volley.Request;
import com.android.volley.toolbox.StringRequest;

/** Sends a string request through AppController's queue and hands its outcome to a listener. */
public class ApiRequest {

    public interface ResponseListener {
        void onResponse(String response);

        void onError(String error);
    }

    public void request(int method, String url, ResponseListener listener) {
        Request<String> request = new StringRequest(method, url, new SuccessListener(this, listener), new ErrorListener(this, listener));
        // The first attempt times out after 5000 ms; retries and backoff use Volley's defaults.
        request.setRetryPolicy(new DefaultRetryPolicy(5000, DefaultRetryPolicy.DEFAULT_MAX_RETRIES,
                DefaultRetryPolicy.DEFAULT_BACKOFF_MULT));
        AppController controller;
        // Reads instance under the same class lock that AppController.onCreate uses to set it, so
        // this thread sees the assigned instance.
        synchronized (AppController.class) {
            controller = AppController.instance;
        }
        controller.addToRequestQueue(request, "string_req");
    }
}
