/*
 * Click handler that makes a tap on its view act like the system back key by calling the relaxing
 * activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityRelaxing;

public final class RelaxingBackClickListener implements View.OnClickListener
{
    public final DetailsActivityRelaxing activity;

    public RelaxingBackClickListener( final DetailsActivityRelaxing activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view )
    {
        activity.onBackPressed();
    }
}
