/*
 * Receives the result of a request that removes one item from a playlist list. On success it
 * deletes the entry at the stored position, decrements the shared count, tells the adapter to
 * update, flags AppConfig for a refresh and shows a confirmation message. Responses asking for a
 * new login send the user to re-login, and other failures show the server message. Errors are only
 * logged.
 */
package adapter;

import android.content.Context;
import android.util.Log;
import android.widget.Toast;

import network.ApiResponse;

import app.util.CommonUtils;

import config.AppConfig;

import io.zenderen.zenderen.R;
import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import repository.DataRepository;

import app.util.AppUtils;

import java.util.ArrayList;

public final class ItemDeleteObserver extends DisposableSingleObserver {
    public final PlaylistController owner;
    public final ArrayList items;
    /**
     * Index captured when the request was made, so the list must not be reordered before this
     * observer gets its result.
     */
    public final int position;
    public final DataRepository eventLogger;

    public ItemDeleteObserver(PlaylistController owner, ArrayList arrayList, int position, DataRepository dataRepository) {
        this.owner = owner;
        this.items = arrayList;
        this.position = position;
        this.eventLogger = dataRepository;
    }

    @Override
    public final void onError(Throwable th) {
        th.printStackTrace();
        Log.d("TAG_APP", "onError : " + th.getMessage());
    }

    @Override
    public final void onSuccess(Object result) {
        ApiResponse apiResponse = (ApiResponse) result;
        // The re-login check comes before the success check, so an expired session never touches
        // the list.
        boolean reLogin = AppUtils.needsReLogin(apiResponse);
        PlaylistController controller = this.owner;
        if (reLogin) {
            AppUtils.handleReLogin(controller.context);
        } else if (AppUtils.isSuccess(apiResponse)) {
            ArrayList arrayList = this.items;
            int removed = this.position;
            // The entry is removed before the adapter is notified, so the adapter sees the new
            // size when it rebinds.
            arrayList.remove(removed);
            this.eventLogger.getClass();
            DataRepository.changeCount("MINUS");
            controller.adapter.notifyItemRemoved(removed);
            // Rebinds the rows from the removed index on, so rows below it refresh the positions
            // they display.
            controller.adapter.notifyItemRangeChanged(removed, arrayList.size());
            AppConfig.getInstance().getClass();
            AppConfig.needsRefresh = true;
            Context context = controller.context;
            CommonUtils.showLongToast(context, context.getResources().getString(R.string.update_msg_add_myplaylist));
        } else {
            // Duration 0 is Toast.LENGTH_SHORT.
            Toast.makeText(controller.context, apiResponse.getMessage(), 0).show();
        }
    }
}
