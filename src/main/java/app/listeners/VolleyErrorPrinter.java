/*
 * Prints the stack trace of a failed Volley request and nothing else; no retry or user message
 * follows.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorPrinter implements Response.ErrorListener {
    @Override
    public final void onErrorResponse(VolleyError error) {
        error.printStackTrace();
    }
}
