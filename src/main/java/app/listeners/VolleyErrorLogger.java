/*
 * Volley error listener that only prints the failed request's stack trace and takes no other
 * action.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorLogger implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(final VolleyError error) {
        error.printStackTrace();
    }
}
