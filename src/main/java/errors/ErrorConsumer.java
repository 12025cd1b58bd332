package errors;

import io.reactivex.rxjava3.functions.Consumer;

import logging.Logger;

/**
 * Logs the failure of a background request (kind 12: the track list of a play request).
 */
public final class ErrorConsumer implements Consumer<Throwable> {
    public final int kind;

    public ErrorConsumer(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(Throwable error) {
        Logger.log("request " + kind + " failed: " + error.getMessage());
    }
}
