// Stand-in for Google's consent SDK (User Messaging Platform, UMP): an application's consent information: the thread requests run on
// and the preferences the consent status is stored in.
package consent;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class ConsentInformationImpl {
    public final Dispatcher dispatcher = new Dispatcher();
    public final Store store;

    public ConsentInformationImpl(Application application) {
        store = new Store(application.getSharedPreferences("consent_information", Context.MODE_PRIVATE));
    }

    public static final class Dispatcher {
        public final ExecutorService executor = Executors.newSingleThreadExecutor();
    }

    public static final class Store {
        public final SharedPreferences preferences;

        public Store(SharedPreferences preferences) {
            this.preferences = preferences;
        }
    }
}
