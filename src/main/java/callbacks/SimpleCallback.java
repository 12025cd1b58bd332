package callbacks;

import java.util.function.Consumer;

import logging.Logger;

/**
 * Gets the server's message when the log-in after a confirmed sign-up fails; kind 0 logs it.
 */
public final class SimpleCallback implements Consumer<String> {
    public final int kind;

    public SimpleCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void accept(String message) {
        Logger.log(String.valueOf(message));
    }
}
