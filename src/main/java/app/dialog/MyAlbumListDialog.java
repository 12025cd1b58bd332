package app.dialog;

import dialog.ChatFragmentRef;

/**
 * The "add to my album" list dialog under the name the album detail uses; it is ChatFragmentRef.
 */
public class MyAlbumListDialog extends ChatFragmentRef {
}
