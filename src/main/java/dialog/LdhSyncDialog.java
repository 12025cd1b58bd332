package dialog;

/**
 * Links the member's LDH account (media code LDH).
 */
public class LdhSyncDialog extends AccountSyncDialog {
    @Override
    protected String mediaCode() {
        return "LDH";
    }

    @Override
    protected String serviceName() {
        return "LDH";
    }
}
