/*
 * Volley error handler that only prints the error's stack trace and takes no other action.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class GenericVolleyErrorListener implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
