package dialog;

import java.util.function.Consumer;

/**
 * The app's dialog actions. Kind 3: the terms dialog's answer; agreeing runs
 * onAgree, declining runs onDecline. done is set once an answer ran.
 */
public final class TermsAnswer implements Consumer<Boolean> {
    public final Runnable onAgree;
    public final Runnable onDecline;
    public final int kind;
    public boolean done;

    public TermsAnswer(Runnable onAgree, Runnable onDecline, int kind, boolean done) {
        this.onAgree = onAgree;
        this.onDecline = onDecline;
        this.kind = kind;
        this.done = done;
    }

    @Override
    public void accept(Boolean agreed) {
        if (!done) {
            done = true;
            (agreed ? onAgree : onDecline).run();
        }
    }
}
