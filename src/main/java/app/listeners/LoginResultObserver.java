package app.listeners;

import io.reactivex.rxjava3.observers.DisposableSingleObserver;
import io.zenderen.zenderen.fragment.LoginFragment;

/**
 * The reply of log-in step 1, handled as LoginObserver of the same kind does.
 */
public final class LoginResultObserver extends DisposableSingleObserver<Object> {
    private final LoginObserver observer;

    public LoginResultObserver(LoginFragment fragment, int kind) {
        this.observer = new LoginObserver(fragment, kind);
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
