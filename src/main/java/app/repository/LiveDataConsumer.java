package app.repository;

import androidx.lifecycle.MutableLiveData;

import io.reactivex.rxjava3.functions.Consumer;

import network.ApiResponse;

import repository.ApiRepository;

/**
 * Posts the data of a successful reply (kind 0: a String) to a LiveData; other replies post null.
 */
public final class LiveDataConsumer implements Consumer<Object> {
    public final MutableLiveData liveData;
    public final int kind;

    public LiveDataConsumer(MutableLiveData liveData, int kind) {
        this.liveData = liveData;
        this.kind = kind;
    }

    @Override
    public void accept(Object reply) {
        ApiResponse response = (ApiResponse) reply;
        liveData.postValue(ApiRepository.isSuccess(response) ? ApiRepository.dataAs(response, String.class) : null);
    }
}
