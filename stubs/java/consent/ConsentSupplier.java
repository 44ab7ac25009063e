// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a provider of a value known up front.
package consent;

public final class ConsentSupplier<T> implements ConsentProvider<T> {
    public final T value;

    public ConsentSupplier(T value) {
        this.value = value;
    }

    @Override
    public T get() {
        return value;
    }
}
