/*
 * Shows the consent form once it has loaded, but only when the stored consent_status is 2, only on
 * the main thread and at most once per form. It ties the form to the activity's lifecycle, puts
 * the form's web view in a full-screen, translucent, non-cancelable dialog and tells the page it
 * was presented. The dismiss listener, and either failure path, run ConsentLoadCallback, which
 * calls ConsentManager.loadForm again.
 */
package app.ads;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;

import consent.ConsentFormDialogHandler;
import consent.ConsentFormError;
import consent.ConsentFormImpl;

public final class ConsentFormListener
  implements consentapi.ConsentFormLoadListener
{
  public final Activity activity;
  
  public ConsentFormListener(Activity activity)
  {
    this.activity = activity;
  }
  
  @Override
  public final void onFormLoaded(ConsentFormImpl form)
  {
    // Any other status, including the default 0 when the key is absent, leaves the loaded form
    // unshown. This relies on ConsentManager.consentInformation having been set.
    if (ConsentManager.consentInformation.store.preferences.getInt("consent_status", 0) == 2)
    {
      ConsentLoadCallback consentLoadCallback = new ConsentLoadCallback(activity);
      if (Looper.myLooper() == Looper.getMainLooper())
      {
        ConsentFormError error;
        // compareAndSet flips showInvoked from false to true atomically, so a second show on the
        // same form takes the error branch.
        if (!form.showInvoked.compareAndSet(false, true))
        {
          error = new ConsentFormError(3, "ConsentForm#show can only be invoked once.");
        }
        else
        {
          ConsentFormDialogHandler consentFormDialogHandler = new ConsentFormDialogHandler(form, activity);
          form.application.registerActivityLifecycleCallbacks(consentFormDialogHandler);
          form.lifecycleHandler.set(consentFormDialogHandler);
          form.activityTracker.activity = activity;
          // The translucent theme and the transparent background below let the web view's own page
          // draw the whole screen.
          Dialog dialog = new Dialog(activity, android.R.style.Theme_Translucent_NoTitleBar);
          dialog.setContentView(form.webView);
          dialog.setCancelable(false);
          Window window = dialog.getWindow();
          if (window == null)
          {
            error = new ConsentFormError(3, "Activity with null windows is passed in.");
          }
          else
          {
            // The web view fills the screen over a see-through background.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Setting the callback before show means a later dismissal starts a fresh loadForm.
            form.dismissListener.set(consentLoadCallback);
            dialog.show();
            form.dialog = dialog;
            // This event is sent only after the dialog is showing and stored on the form.
            form.webView.dispatchEvent("UMP_messagePresented", "");
            return;
          }
        }
        error.report();
        // On either error the callback runs as if the form had been dismissed, so a new form load
        // still starts.
        consentLoadCallback.onDismissed();
      }
      else
      {
        throw new IllegalStateException("Method must be call on main thread.");
      }
    }
  }
}
