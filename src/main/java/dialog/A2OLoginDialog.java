package dialog;

/**
 * Links the member's A2O account (media code A2O).
 */
public class A2OLoginDialog extends AccountSyncDialog {
    @Override
    protected String mediaCode() {
        return "A2O";
    }

    @Override
    protected String serviceName() {
        return "A2O";
    }
}
