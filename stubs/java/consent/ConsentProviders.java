// Stand-in for Google's consent SDK (User Messaging Platform, UMP): provider helpers.
package consent;

import java.util.concurrent.atomic.AtomicReference;

public final class ConsentProviders {
    /** Returns a provider that asks the given one once and then keeps answering with that value. */
    public static <T> ConsentProvider<T> memoize(ConsentProvider<T> provider) {
        AtomicReference<T> value = new AtomicReference<>();
        return () -> value.updateAndGet(v -> v != null ? v : provider.get());
    }
}
