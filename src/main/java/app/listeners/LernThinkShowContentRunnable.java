/*
 * Runnable that only calls the LernThink activity's showContent, wrapping that step as a task
 * another component can run later.
 */
package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

public final class LernThinkShowContentRunnable implements Runnable
{
    public final DetailsActivityLernThink activity;

    public LernThinkShowContentRunnable( final DetailsActivityLernThink activity )
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.showContent();
    }
}
