/*
 * Reacts to LiveData values for PlayerVideoFragment by writing them into the fragment's fields and
 * views. The branch set at construction picks the value type: 0 and 2 take a String selection, 1 a
 * chapter list, and any other value a caption list. The chapter and caption branches rebuild time
 * lists kept in step with the item lists: chapterTimes from end times and captionTimes from start
 * times. A null list shows the err_serve toast instead.
 */
package app.listeners;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.recyclerview.widget.LinearLayoutManager;

import app.util.CommonUtils;
import io.zenderen.zenderen.R;
import io.zenderen.zenderen.fragment.PlayerVideoFragment;

import java.util.ArrayList;
import java.util.Iterator;

import adapter.ChapterAdapter;
import core.FeatureToggle;

public final class PlayerVideoObserver implements Observer {
    public final int branch;
    public final PlayerVideoFragment fragment;

    public PlayerVideoObserver(PlayerVideoFragment playerVideoFragment, int i) {
        this.branch = i;
        this.fragment = playerVideoFragment;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        PlayerVideoFragment playerVideoFragment = this.fragment;
        switch (this.branch) {
            case 0:
                String str = (String) obj;
                // Branches 0 and 2 both store the value. Branch 0 then calls onValueLoaded, while
                // branch 2 simulates a click on actionButton.
                playerVideoFragment.video.selectedValue = str;
                playerVideoFragment.onValueLoaded();
                return;
            case 1:
                ArrayList chapterList = (ArrayList) obj;
                if (chapterList == null) {
                    CommonUtils.showToast(playerVideoFragment.activity, playerVideoFragment.getResources().getString(R.string.err_serve));
                    return;
                }
                // Both lists are cleared together, so chapters and chapterTimes keep the same size
                // and order.
                playerVideoFragment.chapters.clear();
                playerVideoFragment.chapterTimes.clear();
                if (chapterList.isEmpty()) {
                    // With no chapters, one chapter spans the whole video. Its end is the duration
                    // times 1000, so 90 becomes 90000.
                    io.zenderen.zenderen.models.Chapter chapter = new io.zenderen.zenderen.models.Chapter(playerVideoFragment.video.duration * 1000L);
                    playerVideoFragment.chapters.add(chapter);
                    playerVideoFragment.chapterTimes.add(Long.valueOf(chapter.endTime));
                    playerVideoFragment.onChaptersUpdated();
                    return;
                }
                playerVideoFragment.hasChapters = true;
                FeatureToggle chapterToggle = playerVideoFragment.chapterToggle;
                // The toggle is switched on only once, and apply runs only when the toggle already
                // has a target.
                if (!chapterToggle.enabled) {
                    chapterToggle.enabled = true;
                    if (chapterToggle.target != null) {
                        chapterToggle.apply(chapterToggle.state);
                    }
                }
                playerVideoFragment.binding.chapterLayout.setVisibility(0);
                playerVideoFragment.binding.chapterIcon.setColorFilter(new PorterDuffColorFilter(playerVideoFragment.activity.getColor(R.color.white), PorterDuff.Mode.SRC_IN));
                playerVideoFragment.binding.chapterList.setVisibility(0);
                playerVideoFragment.chapters.addAll(chapterList);
                // the last chapter ends at the video's duration
                ((io.zenderen.zenderen.models.Chapter) playerVideoFragment.chapters.get(chapterList.size() - 1)).endTime = playerVideoFragment.video.duration * 1000L;
                Iterator it = playerVideoFragment.chapters.iterator();
                while (it.hasNext()) {
                    playerVideoFragment.chapterTimes.add(Long.valueOf(((io.zenderen.zenderen.models.Chapter) it.next()).endTime));
                }
                playerVideoFragment.onChaptersUpdated();
                playerVideoFragment.binding.chapterCount.setText("(" + playerVideoFragment.chapters.size() + ")");
                playerVideoFragment.chapterAdapter = new ChapterAdapter(playerVideoFragment.activity, playerVideoFragment.chapters, playerVideoFragment);
                playerVideoFragment.binding.chapterList.setLayoutManager(new LinearLayoutManager(playerVideoFragment.activity));
                playerVideoFragment.binding.chapterList.setAdapter(playerVideoFragment.chapterAdapter);
                // selectedChapter returns to -1 before highlightChapter runs with the current
                // position cast to int.
                playerVideoFragment.selectedChapter = -1;
                playerVideoFragment.highlightChapter((int) playerVideoFragment.getCurrentPosition());
                int chapterIndex = playerVideoFragment.pendingChapterIndex;
                if (chapterIndex > -1) {
                    // scroll the list down to the pending chapter's row
                    NestedScrollView nestedScrollView = playerVideoFragment.binding.chapterScroll;
                    // smoothScrollBy takes offsets, so subtracting the current scroll turns them
                    // into an absolute target of x 0 and y equal to index times rowHeight. With
                    // index 3, rowHeight 200 and scrollY 100, the view scrolls down by 500.
                    int rowHeight = (int) CommonUtils.p(playerVideoFragment.activity, 79.0f);
                    int scrollX = 0 - nestedScrollView.getScrollX();
                    nestedScrollView.smoothScrollBy(scrollX, (chapterIndex * rowHeight) - nestedScrollView.getScrollY());
                    return;
                }
                return;
            case 2:
                String value = (String) obj;
                playerVideoFragment.video.selectedValue = value;
                playerVideoFragment.binding.actionButton.performClick();
                return;
            default:
                ArrayList captionList = (ArrayList) obj;
                // Nothing happens once binding is null. A null list marks the captions as loaded
                // but keeps the old captions.
                if (playerVideoFragment.binding != null) {
                    if (captionList == null) {
                        playerVideoFragment.captionsLoaded = true;
                        CommonUtils.showToast(playerVideoFragment.activity, playerVideoFragment.getResources().getString(R.string.err_serve));
                        return;
                    }
                    playerVideoFragment.captions.clear();
                    playerVideoFragment.captions.addAll(captionList);
                    playerVideoFragment.captionTimes.clear();
                    Iterator captionIterator = playerVideoFragment.captions.iterator();
                    while (captionIterator.hasNext()) {
                        playerVideoFragment.captionTimes.add(Long.valueOf(((io.zenderen.zenderen.models.Caption) captionIterator.next()).startTime));
                    }
                    // An empty list hides the overlay with alpha 0 and sets the plain caption
                    // icon. captionsLoaded becomes true in both cases.
                    if (!playerVideoFragment.captions.isEmpty()) {
                        playerVideoFragment.binding.captionButton.setImageResource(R.mipmap.btn_blank_ab_play);
                        playerVideoFragment.showCaption(playerVideoFragment.getCurrentPosition());
                    } else {
                        playerVideoFragment.binding.captionOverlay.setAlpha(0.0f);
                        playerVideoFragment.binding.captionButton.setImageResource(R.mipmap.btn_blank_ab_caption);
                    }
                    playerVideoFragment.captionsLoaded = true;
                    return;
                }
                return;
        }
    }
}
