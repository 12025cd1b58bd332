package io.zenderen.zenderen.models;

/**
 * The member's profile from the server, also used as the form of log-in, sign-up and member info.
 */
public class ProfileInfo {
    public int memberNo;
    /** The member number under the name the voice player reads. */
    public int userNo;
    public String memberId = "";
    public String loginId = "";
    public String deviceId = "";
    public String email = "";
    public String password = "";
    public String passwordConfirm = "";
    public String nickname = "";
    public String memberType = "";
    public String phone = "";
    public String birthday = "";
    public String gender = "";
    public String joinType = "";
    public int smtownLinked;
    public String smtownId = "";
    public String noticeAgree = "";
    public String marketingAgree = "";
    public boolean isAgreed;
    public int albumCount;
    public int cash;
    public boolean adult;

    public String image = "";
}
