package action;

import android.content.DialogInterface;

import io.reactivex.rxjava3.functions.Consumer;
import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.models.MediaDetail;

import java.util.ArrayList;

import logging.Logger;

/**
 * Small steps of AppUtils' requests. 15 closes the capture warning, 16 and 18 log a failed track
 * request, 17 keeps the playable media of a loaded list.
 */
public final class ActionHandler implements Consumer<Object>, Function<Object, Object>, DialogInterface.OnClickListener {
    public final int kind;

    public ActionHandler(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Object error) {
        Logger.log(String.valueOf(error instanceof Throwable ? ((Throwable) error).getMessage() : error));
    }

    @Override
    public Object apply(Object details) {
        ArrayList<MediaDetail> playable = new ArrayList<>();
        for (Object detail : (ArrayList<?>) details) {
            if (!((MediaDetail) detail).mediaUrl.isEmpty()) playable.add((MediaDetail) detail);
        }
        return playable;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        dialog.dismiss();
    }
}
