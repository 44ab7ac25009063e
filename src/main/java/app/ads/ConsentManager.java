/*
 * Applies ad consent for one of two SDKs and drives the consent form flow. With "applovin",
 * setConsent writes fixed privacy settings straight to the AppLovin SDK. With "admob", it fetches
 * consent info on a background executor, and on success ConsentActivityHolder calls loadForm.
 * loadForm builds a form from cached form data, creates its web view, loads the form HTML and arms
 * a ten-second timeout. ConsentFormListener then decides whether to show the form, and a dismissal
 * calls loadForm again. consentInformation is static state that the admob path sets and
 * ConsentFormListener reads.
 */
package app.ads;

import android.app.Activity;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;

import com.applovin.sdk.AppLovinPrivacySettings;

import inject.ConsentJsonSupplier;

import util.NetworkChecker;

import consent.ConsentCallbackWrapper;
import consent.ConsentFormBuilder;
import consent.ConsentFormData;
import consent.ConsentFormError;
import consent.ConsentFormFactory;
import consent.ConsentFormImpl;
import consent.ConsentFormRequest;
import consent.ConsentFormTimeoutTask;
import consent.ConsentFormWebViewHolder;
import consent.ConsentInformationImpl;
import consent.ConsentProvider;
import consent.ConsentProviders;
import consent.ConsentRequestComponent;
import consent.ConsentRequestInfo;
import consent.ConsentRequestLoader;
import consent.ConsentRequestManager;
import consent.ConsentRequestTask;
import consent.ConsentSupplier;
import consent.ConsentThreads;
import consent.ConsentUiSettings;
import consent.ConsentWebView;
import consent.ConsentWebViewClient;
import consent.ConsentWebViewSettings;

import consentapi.RequestParameters;

public final class ConsentManager {
    /**
     * Set only in the admob branch of setConsent and null until then.
     */
    public static ConsentInformationImpl consentInformation;

    public static void setConsent(Activity activity, String sdk) {


        // Any other sdk value matches no case and does nothing. A null sdk throws
        // NullPointerException from the string switch.
        switch (sdk) {
            case "applovin":

                //Set applovin consent
                AppLovinPrivacySettings.setHasUserConsent(true, activity);
                AppLovinPrivacySettings.setIsAgeRestrictedUser(false, activity);
                AppLovinPrivacySettings.setDoNotSell(false, activity);

                break;
            case "admob":

                //Set admob consent

                RequestParameters.Builder builder = new RequestParameters.Builder();
                // The request marks the user as not under the age of consent.
                builder.tagForUnderAgeOfConsent = false;
                RequestParameters params = new RequestParameters(builder);

                consentInformation = ConsentRequestLoader.from(activity).consentInformation();
                ConsentActivityHolder consentActivityHolder = new ConsentActivityHolder(activity);
                callbacks.ConsentStatusCallback consentStatusCallback = new callbacks.ConsentStatusCallback();
                // The request runs on the dispatcher's executor, so setConsent returns before the
                // consent info arrives. ConsentActivityHolder receives the success.
                consentInformation.dispatcher.executor.execute(new ConsentRequestTask(consentInformation.dispatcher, activity, params, consentActivityHolder, consentStatusCallback));

                break;

        }


    }

    public static void loadForm(Activity activity) {
        ConsentFormListener consentFormListener = new ConsentFormListener(activity);
        callbacks.ConsentStatusCallback consentFormCallback = new callbacks.ConsentStatusCallback();


        ConsentRequestComponent consentRequestComponent = ConsentRequestLoader.from(activity).formLoader();

        // The check comes after the component lookup, so only the form building below is confined
        // to the main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("Method must be call on main thread.");
        }

        ConsentFormData formData = consentRequestComponent.formDataRef.get();




        // Without cached form data nothing is built, and the error is reported with no web view or
        // timeout set up.
        if (formData == null) {
            new ConsentFormError(3, "No available form can be built.").report();
        } else {

            ConsentRequestManager consentRequestManager = consentRequestComponent.managerProvider.get();

             ConsentRequestInfo consentRequestInfo = consentRequestManager.requestInfo;
            ConsentProvider consentProvider = ConsentProviders.memoize
                    (new ConsentJsonSupplier(consentRequestInfo.applicationSupplier));
            ConsentSupplier consentSupplier = new ConsentSupplier<>(formData);
            ConsentFormBuilder consentFormBuilder = new ConsentFormBuilder<>();

           ConsentFormFactory consentFormFactory =
                   new ConsentFormFactory
                   (consentRequestInfo.applicationSupplier, consentProvider, consentRequestInfo.deviceInfoProvider, consentRequestInfo.formConfig,
                           consentFormBuilder, consentRequestInfo.executorProvider);

           ConsentFormRequest formRequest =
                   new ConsentFormRequest
                   (consentRequestInfo.applicationSupplier,consentRequestInfo.consentInfoProvider, consentProvider, consentRequestInfo.executorProvider, consentSupplier,
                           new ConsentFormWebViewHolder(consentProvider, consentFormFactory));


          ConsentProvider formRequestProvider = ConsentProviders.memoize(formRequest);

           // A freshly made builder has no delegate yet. The check stops the builder from being
           // bound twice before get() builds the ConsentFormImpl from formRequestProvider.
           if (consentFormBuilder.delegate != null)
           {
               throw new IllegalStateException();
           }
           else
           {
               consentFormBuilder.delegate = formRequestProvider;
               ConsentFormImpl consentForm = (ConsentFormImpl) consentFormBuilder.get();

               ConsentFormWebViewHolder holder = (ConsentFormWebViewHolder) consentForm.webViewHolder;

              ConsentUiSettings uiSettings = holder.uiSettingsProvider.get();
                Handler mainHandler = ConsentThreads.mainHandler;

              // The check is done on the main handler before the web view is created.
              NetworkChecker.check(mainHandler);
              ConsentWebViewSettings webViewSettings = ((ConsentFormFactory) holder.webViewSettingsFactory).get();

              // Replaces the form's web view with a new one built from the holder's UI settings
              // and web view settings.
              consentForm.webView=new ConsentWebView(uiSettings,mainHandler,webViewSettings);

            consentForm.webView.setBackgroundColor(Color.TRANSPARENT);
            // Enabled before the HTML is loaded below so the page's scripts can run from the
            // start.
            consentForm.webView.getSettings().setJavaScriptEnabled(true);
            consentForm.webView.
                    setWebViewClient
                    (new ConsentWebViewClient(consentForm.webView));
            // The wrapper sends load results to ConsentFormListener, which may show the form, and
            // to a ConsentStatusCallback.
            consentForm.loadCallback.set(new ConsentCallbackWrapper(consentFormListener, consentFormCallback));
            // Loading with the form's base URL lets relative references in the page resolve
            // against it.
            consentForm.webView.loadDataWithBaseURL
                            (consentForm.formData.baseUrl, consentForm.formData.html, "text/html", "UTF-8", null);
            // Time out the form load after ten seconds
            mainHandler.postDelayed(new ConsentFormTimeoutTask(consentForm), 10000L);



           }






        }
    }


}
