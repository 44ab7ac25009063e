// Stand-in for Google's consent SDK (User Messaging Platform, UMP): fails a consent form load that has not finished in time.
package consent;

public final class ConsentFormTimeoutTask implements Runnable {
    public final ConsentFormImpl form;

    public ConsentFormTimeoutTask(ConsentFormImpl form) {
        this.form = form;
    }

    @Override
    public void run() {
        ConsentCallbackWrapper callback = form.loadCallback.getAndSet(null);
        if (callback != null) {
            callback.failureListener.onConsentFailure(new ConsentFormError(4, "Web view timed out."));
        }
    }
}
