// Stand-in for Google's consent SDK (User Messaging Platform, UMP): what a consent form's web view is made with.
package consent;

import android.content.Context;

public final class ConsentUiSettings {
    public final Context context;

    public ConsentUiSettings(Context context) {
        this.context = context;
    }
}
