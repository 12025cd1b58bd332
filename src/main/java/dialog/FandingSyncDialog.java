package dialog;

/**
 * Links the member's Fanding account (media code FANDING).
 */
public class FandingSyncDialog extends AccountSyncDialog {
    @Override
    protected String mediaCode() {
        return "FANDING";
    }

    @Override
    protected String serviceName() {
        return "Fanding";
    }
}
