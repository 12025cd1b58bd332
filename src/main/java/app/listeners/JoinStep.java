package app.listeners;

import io.reactivex.rxjava3.functions.Function;
import io.zenderen.zenderen.fragment.JoinFragment01;

import network.ApiResponse;
import network.ApiService;

import repository.ApiRepository;

/**
 * The steps of the sign-up checks. Each stores the server's message (or null when the value is
 * accepted) as the field's error: 5 the e-mail, 0 the password (both map the reply); on submit 2
 * stores the e-mail error and checks the password, 3 stores that and checks the nickname, and 4
 * stores the nickname error and fills the join request from the form.
 */
public final class JoinStep implements Function {
    public final JoinFragment01 fragment;
    public final int step;

    public JoinStep(JoinFragment01 fragment, int step) {
        this.fragment = fragment;
        this.step = step;
    }

    @Override
    public Object apply(Object obj) {
        ApiResponse response = (ApiResponse) obj;
        JoinFragment01 f = fragment;
        String error = ApiRepository.isSuccess(response) ? null : response.getMessage();
        ApiService service = f.dataRepository.apiRepository.service;
        switch (step) {
            case 0:
                f.passwordError = error;
                return response;
            case 2:
                f.emailError = f.idError = error;
                return service.checkPassword(f.profileInfo.password.trim());
            case 3:
                f.passwordError = error;
                return service.checkNickname(f.profileInfo.phone.trim());
            case 4:
                f.phoneError = f.nicknameError = error;
                f.idError = f.emailError;
                f.passwordConfirmError = f.confirmError;
                f.joinRequest.userId = f.joinRequest.email = f.profileInfo.email;
                f.joinRequest.password = f.profileInfo.password;
                f.joinRequest.passwordConfirm = f.profileInfo.passwordConfirm;
                f.joinRequest.nickname = f.joinRequest.phone = f.profileInfo.phone;
                f.joinRequest.memberId = f.profileInfo.memberId;
                return response;
            default:
                f.emailError = f.idError = error;
                return response;
        }
    }
}
