/*
 * Receives one server reply from a single. When ApiRepository.isSuccess accepts it, the reply's
 * data, turned into a string, is published to the LiveData. A failure is only logged, so observers
 * get no value.
 */
package repository;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;

import logging.Logger;
import network.ApiResponse;

/**
 * Posts the page URL of a 00 reply (kind 0: the FAQ page) into the LiveData.
 */
public final class ResultConsumer extends DisposableSingleObserver<ApiResponse> {
    public final MutableLiveData liveData;
    public final int kind;

    public ResultConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void onSuccess(ApiResponse response) {
        if (ApiRepository.isSuccess(response)) {
            // String.valueOf turns null data into the text "null" instead of throwing.
            ApiRepository.publish(liveData, String.valueOf(response.getData()));
        }
    }

    @Override
    public void onError(Throwable e) {
        Logger.log(String.valueOf(e.getMessage()));
    }
}
