package dialog;

/**
 * Links the member's SMTOWN account (media code SM).
 */
public class SmTownSyncDialog extends AccountSyncDialog {
    @Override
    protected String mediaCode() {
        return "SM";
    }

    @Override
    protected String serviceName() {
        return "SMTOWN";
    }
}
