// Stand-in for Google's consent SDK (User Messaging Platform, UMP): holds what consent forms are built from.
package consent;

public final class ConsentRequestManager {
    public final ConsentRequestInfo requestInfo;

    public ConsentRequestManager(ConsentRequestInfo requestInfo) {
        this.requestInfo = requestInfo;
    }
}
