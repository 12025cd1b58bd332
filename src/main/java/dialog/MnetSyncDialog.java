package dialog;

/**
 * Links the member's Mnet Plus account (media code WAKEONE).
 */
public class MnetSyncDialog extends AccountSyncDialog {
    @Override
    protected String mediaCode() {
        return "WAKEONE";
    }

    @Override
    protected String serviceName() {
        return "Mnet Plus";
    }
}
