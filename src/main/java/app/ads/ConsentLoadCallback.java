/*
 * Runs when a consent form is dismissed or fails to show, and starts another form load for the
 * same activity through ConsentManager.loadForm.
 */
package app.ads;

import android.app.Activity;

public final class ConsentLoadCallback
  implements consentapi.ConsentFormCallback
{
  public final Activity activity;
  
  public ConsentLoadCallback(Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onDismissed()
  {
    ConsentManager.loadForm(activity);
  }
}
