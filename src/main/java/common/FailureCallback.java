package common;

import java.util.function.Consumer;

import logging.Logger;

/**
 * Gets the server's message when the profile load after the log-in fails; kind 0 logs it.
 */
public final class FailureCallback implements Consumer<String> {
    public final int kind;

    public FailureCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(String message) {
        Logger.log(String.valueOf(message));
    }
}
