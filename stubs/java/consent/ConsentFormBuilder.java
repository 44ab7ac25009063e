// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a provider that answers through a delegate set after it is made,
// so that a form's web view settings can reach the form built after them.
package consent;

public final class ConsentFormBuilder<T> implements ConsentProvider<T> {
    public ConsentProvider<T> delegate;

    @Override
    public T get() {
        return delegate.get();
    }
}
