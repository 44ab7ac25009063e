/*
 * Passes a successful consent-info update on to the form step by handing the activity that made
 * the request to ConsentManager.loadForm.
 */
package app.ads;

import android.app.Activity;

public final class ConsentActivityHolder
  implements consentapi.ConsentActivityListener
{
  public final Activity activity;
  
  public ConsentActivityHolder(Activity activity)
  {
    this.activity = activity;
  }
  
  /**
   * The consent request's answer: loads the consent form.
   */
  @Override
  public final void onConsentInfoUpdateSuccess()
  {
    ConsentManager.loadForm(activity);
  }
}
