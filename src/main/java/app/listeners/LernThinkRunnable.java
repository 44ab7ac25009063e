package app.listeners;

import com.zalmevik.thingstodowhenyouarebored.DetailsActivity.DetailsActivityLernThink;

/**
 * Posted task that reveals the LernThink content through showContent when it runs.
 */
public final class LernThinkRunnable implements Runnable
{
    public final DetailsActivityLernThink activity;

    public LernThinkRunnable( final DetailsActivityLernThink activity )
    {
        this.activity = activity;
    }

    @Override
    public final void run()
    {
        activity.showContent();
    }
}
