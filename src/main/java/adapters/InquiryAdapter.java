/*
 * Builds every row in code as a vertical LinearLayout with a TextView above an ImageView, and
 * binds it by kind. In kind 0, row 0 is the header and row n is message n-1. A message sits left
 * or right by its type and shows a "sending" text or an attached image as needed. In kind 1, each
 * row lists one inquiry and a tap opens its thread through InquiryClickListener. Because holders
 * are recycled across row types, each bind first resets the image, the background and the click
 * listener.
 */
package adapters;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;

import java.util.List;

import io.zenderen.zenderen.R;
import io.zenderen.zenderen.models.Inquiry;
import io.zenderen.zenderen.models.InquiryMessage;
import ui.InquiryClickListener;
import ui.ReloadListener;

/**
 * The inquiry screens' list. Kind 0: a thread's messages below a header row (category and title),
 * each bubble at most width wide, the service's rows on the left; refresh() runs the reload
 * listener after redrawing. Kind 1: the member's inquiries; a row opens its thread.
 */
public final class InquiryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final int kind;
    public final List items;
    public final int width;
    /**
     * The header is read only when row 0 is bound, so after changing it the caller needs refresh()
     * or another notify for the new text to show.
     */
    public String header = "";
    public ReloadListener reloadListener;

    /**
     * Kind 0 is the thread view; width caps both the bubble text and attached images.
     */
    public InquiryAdapter(List items, int width) {
        this.kind = 0;
        this.items = items;
        this.width = width;
    }

    /**
     * Kind 1 is the inquiry list; width stays 0 and is never read there.
     */
    public InquiryAdapter(List items) {
        this.kind = 1;
        this.items = items;
        this.width = 0;
    }

    public void setReloadListener(ReloadListener reloadListener) {
        this.reloadListener = reloadListener;
    }

    /**
     * The listener runs right after the redraw is requested, for example to scroll to the newest
     * message.
     */
    public void refresh() {
        notifyDataSetChanged();
        if (reloadListener != null) {
            reloadListener.run();
        }
    }

    @Override
    public int getItemCount() {
        // In kind 0 an empty message list still gives one row, the header.
        return items.size() + (kind == 0 ? 1 : 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout row = new LinearLayout(parent.getContext());
        row.setOrientation(LinearLayout.VERTICAL);
        // -1 is MATCH_PARENT and -2 is WRAP_CONTENT, so a row spans the list width and is as tall
        // as its content.
        row.setLayoutParams(new RecyclerView.LayoutParams(-1, -2));
        row.setPadding(24, 16, 24, 16);
        TextView text = new TextView(parent.getContext());
        row.addView(text, new LinearLayout.LayoutParams(-2, -2));
        row.addView(new ImageView(parent.getContext()), new LinearLayout.LayoutParams(-2, -2));
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LinearLayout row = (LinearLayout) holder.itemView;
        TextView text = (TextView) row.getChildAt(0);
        ImageView image = (ImageView) row.getChildAt(1);
        // A recycled row may still have a visible image, a bubble background or a click listener
        // from its last use, so all three are cleared first.
        image.setVisibility(View.GONE);
        text.setBackground(null);
        row.setOnClickListener(null);
        if (kind == 1) {
            Inquiry inquiry = (Inquiry) items.get(position);
            text.setText("[" + inquiry.categoryName + "] " + inquiry.title + "\n" + inquiry.date);
            row.setOnClickListener(v -> InquiryClickListener.openThread(inquiry.masterNo));
            return;
        }
        // The header row aligns to the start and uses only the text view.
        if (position == 0) {
            row.setGravity(Gravity.START);
            text.setText(header);
            return;
        }
        // This subtracts one to skip the header: position 1 shows items[0].
        InquiryMessage message = (InquiryMessage) items.get(position - 1);
        // ANSWER and GUIDE are the service's rows and go on the left; every other type, LOADING
        // included, goes on the right.
        boolean service = message.type.equals("ANSWER") || message.type.equals("GUIDE");
        row.setGravity(service ? Gravity.START : Gravity.END);
        text.setMaxWidth(width);
        text.setBackgroundResource(service ? R.color.bkG : R.color.COLOR_F2F2F2);
        text.setPadding(20, 12, 20, 12);
        // A LOADING row shows the localized "sending" string instead of its own text.
        text.setText(message.type.equals("LOADING") ? holder.itemView.getResources().getString(R.string.inquiry_sending) : message.text);
        // Only IMAGE rows load fileUrl into the image, capped at width with the aspect ratio kept.
        if (message.type.equals("IMAGE")) {
            image.setVisibility(View.VISIBLE);
            image.setMaxWidth(width);
            image.setAdjustViewBounds(true);
            Glide.with(image).load(message.fileUrl).into(image);
        }
    }
}
