/*
 * Builds each chapter row in code as a TextView, without a layout file. A chapter's start is the
 * end time of the chapter before it, or 0 for the first. That start is shown as minutes and
 * seconds and passed to the fragment's seekTo on tap. selected holds the highlighted position, -1
 * for none, and is set from outside.
 */
package adapter;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;


import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;
import io.zenderen.zenderen.models.Chapter;

import java.util.ArrayList;
import java.util.Locale;

/**
 * The video's chapters, one 79dp row each with its start time; a tap plays from there and the
 * playing chapter is highlighted.
 */
public final class ChapterAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public final Context context;
    public final ArrayList<Chapter> chapters;
    public final PlayerVideoFragment fragment;
    public int selected = -1;

    public ChapterAdapter(Context context, ArrayList<Chapter> chapters, PlayerVideoFragment fragment) {
        this.context = context;
        this.chapters = chapters;
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return chapters.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TextView row = new TextView(context);
        // 79dp is turned into pixels by the display density: at density 2 that is 158 px, the cast
        // dropping any fraction.
        row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, (int) (context.getResources().getDisplayMetrics().density * 79)));
        row.setGravity(android.view.Gravity.CENTER_VERTICAL);
        // This padding is 24 raw pixels, not dp.
        row.setPadding(24, 0, 24, 0);
        return new RecyclerView.ViewHolder(row) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Times are milliseconds.
        long start = position == 0 ? 0L : chapters.get(position - 1).endTime;
        TextView row = (TextView) holder.itemView;
        // Minutes do not wrap at 60: a start of 3,725,000 ms shows as 62:05.
        row.setText(String.format(Locale.ROOT, "%02d:%02d  %s", start / 60000, start / 1000 % 60, chapters.get(position).title));
        row.setTextColor(context.getColor(position == selected ? R.color.text_enabled : R.color.text_primary));
        // start is captured per bind, so each row seeks to its own chapter's start.
        row.setOnClickListener(v -> fragment.seekTo(true, start));
    }
}
