package listeners;

import android.view.View;

import core.AppInstance;
import io.zenderen.zenderen.R;

/**
 * Opens a screen from the inquiry list: kind 4 the inquiry categories, kind 5 the FAQ.
 */
public final class SimpleClickListener implements View.OnClickListener {
    public final int kind;

    public SimpleClickListener(int kind) {
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        AppInstance.getNavigator().navigate(kind == 4 ? R.id.action_inquiryFragment_to_inquiryCategoryFragment : R.id.action_inquiryFragment_to_faqFragment);
    }
}
