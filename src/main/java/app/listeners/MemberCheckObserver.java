package app.listeners;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.MemberInfoFragment;

/**
 * The reply of the password check in member info, handled as MemberInfoObserver2 of the same
 * branch does.
 */
public final class MemberCheckObserver extends DisposableSingleObserver<Object> {
    private final MemberInfoObserver2 observer;

    public MemberCheckObserver(MemberInfoFragment fragment, int branch) {
        this.observer = new MemberInfoObserver2(fragment, branch);
    }

    @Override
    public void onSuccess(Object o) {
        observer.onSuccess(o);
    }

    @Override
    public void onError(Throwable e) {
        observer.onError(e);
    }
}
