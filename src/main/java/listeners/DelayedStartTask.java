package listeners;

import android.content.Intent;

import com.zalmevik.thingstodowhenyouarebored.Activity.CheckConnection;
import com.zalmevik.thingstodowhenyouarebored.Activity.MainActivity;

/**
 * Runs after the online splash delay: closes the connection dialog and moves on to the main
 * screen.
 */
public final class DelayedStartTask implements Runnable {
    public final CheckConnection activity;

    public DelayedStartTask(CheckConnection activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        activity.loadingDialog.dismiss();
        activity.startActivity(new Intent(activity, MainActivity.class));
        activity.finish();
    }
}
