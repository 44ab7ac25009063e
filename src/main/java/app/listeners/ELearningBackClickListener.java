/*
 * Click handler that makes a tap on its view act like the system back key by calling the
 * e-learning activity's onBackPressed.
 */
package app.listeners;

import android.view.View;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityELearning;

public final class ELearningBackClickListener implements View.OnClickListener
{
    public final DetailsActivityELearning activity;

    public ELearningBackClickListener( final DetailsActivityELearning activity )
    {
        this.activity = activity;
    }

    @Override
    public void onClick( final View view )
    {
        activity.onBackPressed();
    }
}
