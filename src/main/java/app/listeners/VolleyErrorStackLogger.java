/*
 * Volley error listener that prints the request's error stack trace and does nothing else, so no
 * other component is notified of the failure.
 */
package app.listeners;

import com.android.volley.Response;
import com.android.volley.VolleyError;

public final class VolleyErrorStackLogger implements Response.ErrorListener
{
    @Override
    public final void onErrorResponse( final VolleyError volleyError )
    {
        volleyError.printStackTrace();
    }
}
