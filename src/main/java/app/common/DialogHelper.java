/*
 * Styles a caller-supplied row as one entry of a choice sheet: horizontal, full width, 16dp
 * padding and clickable, holding a single weighted label whose weight, colour and trailing check
 * mark follow the selected flag.
 */
package app.common;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import io.zenderen.zenderen.R;

/**
 * Builds the rows of the app's choice sheets: a label, bold and checked when it is the current
 * choice.
 */
public final class DialogHelper {
    /**
     * Shared instance with kind 26; addChoiceRow is static and does not use it.
     */
    private static final DialogHelper instance = new DialogHelper(26);
    public final int kind;

    public DialogHelper(int kind) {
        this.kind = kind;
    }

    public static DialogHelper getInstance() {
        return instance;
    }

    public static void addChoiceRow(Context context, LinearLayoutCompat row, Boolean selected, String label) {
        // 16dp converted to pixels for this screen, e.g. 32 at density 2.0.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16, context.getResources().getDisplayMetrics());
        row.setOrientation(LinearLayoutCompat.HORIZONTAL);
        row.setLayoutParams(new LinearLayoutCompat.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        row.setPadding(padding, padding, padding, padding);
        row.setClickable(true);
        TextView text = new TextView(context);
        text.setText(label);
        text.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15);
        // selected is unboxed here, so a null Boolean throws NullPointerException.
        text.setTypeface(Typeface.DEFAULT, selected ? Typeface.BOLD : Typeface.NORMAL);
        text.setTextColor(context.getColor(selected ? R.color.text_primary : R.color.text_artist));
        text.setCompoundDrawablesWithIntrinsicBounds(0, 0, selected ? R.drawable.ic_option_check : 0, 0);
        // Width 0 with weight 1 lets the label take all of the row's free width.
        row.addView(text, new LinearLayoutCompat.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
    }
}
