// Stand-in for Google's consent SDK (User Messaging Platform, UMP): a source of one kind of value.
package consent;

public interface ConsentProvider<T> {
    T get();
}
