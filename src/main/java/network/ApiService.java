package network;

import io.reactivex.rxjava3.core.Single;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * The server API. Each path is the method name, relative to ApiConstants.baseUrl; the field and
 * query names below are the server's contract. Most writes start with the fixed block app ("A2O"),
 * os ("a"), version ("1.0.3"), lang, carrier, mcc and connection; "private" is the session token.
 * Every reply is an ApiResponse.
 */
public interface ApiService {
    /**
     * Splash: is the stored session still valid. Query private. Reply 00 with data = the member's
     * ProfileInfo, 05 expired.
     */
    @GET("checkMember")
    Call<ApiResponse> checkMember(@Query("private") String accessToken);

    /**
     * Log-in step 1. Fields app, os, version, lang, carrier, mcc, connection, login_id, password,
     * push_token. Reply 00 with data.use_app (true: another device is logged in); 02 no such
     * e-mail; 04 device limit with data.delete, data.nickname, data.list (devices).
     */
    @FormUrlEncoded
    @POST("login")
    Single<ApiResponse> login(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("login_id") String loginId,
            @Field("password") String password,
            @Field("push_token") String pushToken);

    /**
     * Log-in step 2 (LoginFragment.proceedLogin, re-login, a confirmed sign-up). Fields app, os,
     * version, lang, carrier, mcc, connection, login_id, password or private (the sign-up key; the
     * other one null, which Retrofit leaves out), push_token, device_id. Reply 00 with
     * data.info.email_confirmed, data.info.no, data.info.private (the session token) and optional
     * data.info.cloudfront_policy, cloudfront_signature, cloudfront_id.
     */
    @FormUrlEncoded
    @POST("loginProceed")
    Single<ApiResponse> loginProceed(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("login_id") String loginId,
            @Field("password") String password,
            @Field("private") String privateKey,
            @Field("push_token") String pushToken,
            @Field("device_id") String deviceId);

    /**
     * Frees a device slot after log-in code 04. Fields app, os, version, lang, carrier, mcc,
     * connection, login_id, password, device_id. Reply 00.
     */
    @FormUrlEncoded
    @POST("deleteDevice")
    Single<ApiResponse> deleteDevice(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("login_id") String loginId,
            @Field("password") String password,
            @Field("device_id") String deviceId);

    /**
     * Log-out. Fields app, os, version, lang, carrier, mcc, connection, private. Reply 00.
     */
    @FormUrlEncoded
    @POST("logout")
    Call<ApiResponse> logout(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token);

    /**
     * The member's profile. Query private. Reply 00 with data = ProfileInfo; 05 expired.
     */
    @GET("getProfile")
    Single<ApiResponse> getProfile(@Query("private") String token);

    /**
     * Sign-up: is this e-mail free. Query email. Reply 00 free; 03 taken, with
     * data.use.use_zenderen, use_yg, use_jyp, use_fnc, use_wakeone, use_fanding, use_gd,
     * use_theblacklabel, use_ldh, use_starship ("Y"/"N").
     */
    @GET("checkEmail")
    Single<ApiResponse> checkEmail(@Query("email") String email);

    /**
     * Is this password acceptable. Field password. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("checkPassword")
    Single<ApiResponse> checkPassword(@Field("password") String password);

    /**
     * Member info: is this nickname free. Query nickname. Reply 00 or a message.
     */
    @GET("checkNickname")
    Single<ApiResponse> checkNickname(@Query("nickname") String nickname);

    /** The same check for a logged-in member, whose own nickname passes. */
    @GET("checkNickname")
    Single<ApiResponse> checkNickname(@Query("nickname") String nickname, @Query("private") String token);

    /**
     * Sign-up validation. Fields app, os, version, lang, carrier, mcc, connection, email, password,
     * password_confirm, nickname, birthday, gender. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("checkIdDuplicate")
    Single<ApiResponse> checkIdDuplicate(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password") String password,
            @Field("password_confirm") String passwordConfirm,
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") String gender);

    /**
     * Sign-up. Fields app, os, version, lang, carrier, mcc, connection, email, password,
     * password_confirm, nickname, birthday, gender, phone, member_id (the member chosen in the
     * sheet, a MemberEntry value). Reply 00 with data.no and data.private (the key for the
     * confirmation step).
     */
    @FormUrlEncoded
    @POST("join")
    Single<ApiResponse> join(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password") String password,
            @Field("password_confirm") String passwordConfirm,
            @Field("nickname") String nickname,
            @Field("birthday") String birthday,
            @Field("gender") String gender,
            @Field("phone") String phone,
            @Field("member_id") String memberId);

    /**
     * Sign-up step 2: has the e-mail been confirmed. Query private (the sign-up key). Reply 00 with
     * data.email_confirmed.
     */
    @GET("checkEmailConfirmed")
    Single<ApiResponse> checkEmailConfirmed(@Query("private") String privateKey);

    /**
     * Sends the confirmation mail again. Fields app, os, version, lang, carrier, mcc, connection,
     * private. Reply 00.
     */
    @FormUrlEncoded
    @POST("resendAuthMail")
    Single<ApiResponse> resendAuthMail(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String privateKey);

    /**
     * Leaves sign-up step 2 (drops the unconfirmed sign-up). Fields app, os, version, lang,
     * carrier, mcc, connection, email. Reply 00.
     */
    @FormUrlEncoded
    @POST("sendJoinRequest")
    Single<ApiResponse> sendJoinRequest(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email);

    /**
     * Password reset 1: mails a code. Fields app, os, version, lang, carrier, mcc, connection,
     * email. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("requestResetCode")
    Single<ApiResponse> requestResetCode(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email);

    /**
     * Password reset 2: checks the code. Fields app, os, version, lang, carrier, mcc, connection,
     * email, password_key. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("checkResetCode")
    Single<ApiResponse> checkResetCode(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password_key") String passwordKey);

    /**
     * Password reset 3: sets the new password. Fields app, os, version, lang, carrier, mcc,
     * connection, email, password_key, password, password_confirm. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("resetPassword")
    Single<ApiResponse> resetPassword(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("password_key") String passwordKey,
            @Field("password") String password,
            @Field("password_confirm") String passwordConfirm);

    /**
     * Saves member info. Fields app, os, version, lang, carrier, mcc, connection, member_id,
     * password, password_confirm, nickname (empty: unchanged), phone, birthday, gender. Reply 00
     * with a message; 05 expired.
     */
    @FormUrlEncoded
    @POST("updateMemberInfo")
    Single<ApiResponse> updateMemberInfo(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("member_id") String memberId,
            @Field("password") String password,
            @Field("password_confirm") String passwordConfirm,
            @Field("nickname") String nickname,
            @Field("phone") String phone,
            @Field("birthday") String birthday,
            @Field("gender") String gender);

    /**
     * Mails a code to a new e-mail address. Fields app, os, version, lang, carrier, mcc,
     * connection, private, email. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("requestEmailChange")
    Single<ApiResponse> requestEmailChange(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("email") String email);

    /**
     * Changes the e-mail with the mailed code. Fields app, os, version, lang, carrier, mcc,
     * connection, private, email, auth_code. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("confirmEmailChange")
    Single<ApiResponse> confirmEmailChange(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("email") String email,
            @Field("auth_code") String authCode);

    /**
     * Links an outside account. Fields app, os, version, lang, carrier, mcc, connection, private,
     * media_code (SM, WAKEONE, LDH, A2O, FANDING), link_id. Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("linkAccount")
    Single<ApiResponse> linkAccount(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("media_code") String mediaCode,
            @Field("link_id") String linkId);

    /**
     * Withdraws the membership. Fields app, os, version, lang, carrier, mcc, connection, member_id.
     * Reply 00.
     */
    @FormUrlEncoded
    @POST("withdrawMember")
    Call<ApiResponse> withdrawMember(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("member_id") String memberId);

    /**
     * Profile image upload, multipart: os, version, lang, carrier, mcc, connection, private,
     * os_version, image (file). Reply 00 with data.image.
     */
    @POST("uploadImage")
    Single<ApiResponse> uploadImage(@Body MultipartBody body);

    /**
     * Deletes the profile image. Fields app, os, version, lang, carrier, mcc, connection, private.
     * Reply 00.
     */
    @FormUrlEncoded
    @POST("deleteProfileImage")
    Single<ApiResponse> deleteProfileImage(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token);

    /**
     * Member entries offered at sign-up. Reply 00 with data = [MemberEntry].
     */
    @GET("getMemberEntries")
    Single<ApiResponse> getMemberEntries();

    /**
     * Registered devices. Query private. Reply 00 with data = [Device].
     */
    @GET("getDevices")
    Single<ApiResponse> getDevices(@Query("private") String token);

    /**
     * Signs a registered device out. Fields app, os, version, lang, carrier, mcc, connection,
     * private, device_id. Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("logoutDevice")
    Single<ApiResponse> logoutDevice(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("device_id") String deviceId);

    /**
     * Push history. Query private. Reply 00 with data = [PushItem].
     */
    @GET("getPushHistory")
    Single<ApiResponse> getPushHistory(@Query("private") String token);

    /**
     * Unread notification count. Query private. Reply 00 with data = the count.
     */
    @GET("getUnreadCount")
    Single<ApiResponse> getUnreadCount(@Query("private") String token);

    /**
     * FAQ page. Reply 00 with data = the page URL.
     */
    @GET("getFaq")
    Single<ApiResponse> getFaq();

    /**
     * Notice page. Reply 00 with data = the page URL.
     */
    @GET("getNotice")
    Single<ApiResponse> getNotice();

    /**
     * Document page. Query pagetype (GUIDE, PRIVACY, OPENSOURCE, ZENDEREN). Reply 00 with data =
     * the page URL.
     */
    @GET("getDocument")
    Single<ApiResponse> getDocument(@Query("pagetype") String pageType);

    /**
     * My inquiries. Query private, page. Reply 00 with data = [Inquiry]; 05 expired.
     */
    @GET("getInquiries")
    Single<ApiResponse> getInquiries(@Query("private") String token, @Query("page") int page);

    /**
     * Inquiry categories. Query private. Reply 00 with data = [{categoryNo, name}].
     */
    @GET("getInquiryCategories")
    Single<ApiResponse> getInquiryCategories(@Query("private") String token);

    /**
     * One inquiry thread. Query private, master_no. Reply 00 with data = {info, messages:
     * [InquiryMessage]}.
     */
    @GET("getInquiryDetail")
    Single<ApiResponse> getInquiryDetail(
            @Query("private") String token,
            @Query("master_no") int masterNo);

    /**
     * Sends an inquiry message, multipart: app, os, version, lang, carrier, mcc, connection,
     * private, os_version, master_no or category_no, then text or attach[] files. Reply 00 with
     * data.master_no and data.messages.
     */
    @POST("postInquiry")
    Single<ApiResponse> postInquiry(@Body MultipartBody body);

    /**
     * Mail inquiry form. Fields app, os, version, lang, carrier, mcc, connection, email, phone,
     * text, broken_link. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("sendMailInquiry")
    Single<ApiResponse> sendMailInquiry(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("email") String email,
            @Field("phone") String phone,
            @Field("text") String text,
            @Field("broken_link") String brokenLink);

    /**
     * My album list page. Query private, page, sort (ALBUM_SORT_METHOD, default regist). Reply 00
     * with data = AlbumPage {albums, hasData}.
     */
    @GET("getAlbums")
    Single<ApiResponse> getAlbums(
            @Query("private") String token,
            @Query("page") int page,
            @Query("sort") String sort);

    /**
     * Album summaries of the member. Query private. Reply 00 with data = [AlbumSummary].
     */
    @GET("getAlbumSummaries")
    Single<ApiResponse> getAlbumSummaries(@Query("private") String token);

    /**
     * Hidden albums. Query private. Reply 00 with data = [Album].
     */
    @GET("getHiddenAlbums")
    Single<ApiResponse> getHiddenAlbums(@Query("private") String token);

    /**
     * A member's albums, paged. Query private, page. Reply 00 with data = AlbumPage.
     */
    @GET("getMemberAlbums")
    Single<ApiResponse> getMemberAlbums(@Query("private") String token, @Query("page") int page);

    /**
     * Shows or hides an album. Fields app, os, version, lang, carrier, mcc, connection, private,
     * album_no, show_yn ("N" hides). Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("requestAlbum")
    Single<ApiResponse> requestAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_no") int albumNo,
            @Field("show_yn") String showYn);

    /**
     * One album. Query private, album_no. Reply 00 with data = Album.
     */
    @GET("getAlbumInfo")
    Single<ApiResponse> getAlbumInfo(
            @Query("private") String token,
            @Query("album_no") int albumNo);

    /**
     * An album's contents. Query private, album_no, type (ALL, AUDIO, VIDEO...), detail (true for
     * the album detail screen). Reply 00 with data = [MediaItem], the first entry being the album's
     * main content.
     */
    @GET("getAlbumContents")
    Single<ApiResponse> getAlbumContents(
            @Query("private") String token,
            @Query("album_no") int albumNo,
            @Query("type") String type,
            @Query("detail") boolean detail);

    /**
     * Extra entries of an album's detail (gallery, banners). Query private, album_no. Reply 00 with
     * data = [AlbumSummary].
     */
    @GET("getAlbumExtras")
    Single<ApiResponse> getAlbumExtras(
            @Query("private") String token,
            @Query("album_no") int albumNo);

    /**
     * Extra contents of the swiper. Query private, album_no. Reply 00 with data = [ExtraContent].
     */
    @GET("getExtraContents")
    Single<ApiResponse> getExtraContents(
            @Query("private") String token,
            @Query("album_no") int albumNo);

    /**
     * Stops an album's chat. Fields app, os, version, lang, carrier, mcc, connection, private,
     * album_no. Reply 00 or a message.
     */
    @FormUrlEncoded
    @POST("stopAlbumChat")
    Single<ApiResponse> stopAlbumChat(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_no") int albumNo);

    /**
     * Shop products of a category. Query category_no, sort, page. Reply 00 with data = [Album].
     */
    @GET("getShopProducts")
    Single<ApiResponse> getShopProducts(
            @Query("category_no") int categoryNo,
            @Query("sort") String sort,
            @Query("page") int page);

    /**
     * Registers an album by serial number (the purchase check). Fields app, os, version, lang,
     * carrier, mcc, connection, private, serialnumber. Reply 00 with data.info {album_no,
     * serialnumber, serialnumber_no} and data.track (VoiceTrack); any other code: refused.
     */
    @FormUrlEncoded
    @POST("registerSerial")
    Single<ApiResponse> registerSerial(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("serialnumber") String serialNumber);

    /**
     * Looks up a registered serial number. Fields app, os, version, lang, carrier, mcc, connection,
     * private, serialnumber. Reply 00 with data.info and data.track (VoiceTrack).
     */
    @FormUrlEncoded
    @POST("checkSerial")
    Single<ApiResponse> checkSerial(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("serialnumber") String serialNumber);

    /**
     * Reads a scanned QR link. Fields app, os, version, lang, carrier, mcc, connection, private,
     * qr_link. Reply 00 with data.info.serialnumber when the link carries one; 05 expired.
     */
    @FormUrlEncoded
    @POST("checkQrCode")
    Single<ApiResponse> checkQrCode(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("qr_link") String qrLink);

    /**
     * Library page. Query private, page, sort (AppConfig.librarySort). Reply 00 with data =
     * PlaylistResult {totalCount, items: [LibraryAlbum]}.
     */
    @GET("getLibrary")
    Single<ApiResponse> getLibrary(
            @Query("private") String token,
            @Query("page") int page,
            @Query("sort") String sort);

    /**
     * One playlist. Query private, playlist_no. Reply 00 with data = PlaylistInfo.
     */
    @GET("getPlaylistInfo")
    Single<ApiResponse> getPlaylistInfo(
            @Query("private") String token,
            @Query("playlist_no") int playlistNo);

    /**
     * Creates a my album. Fields app, os, version, lang, carrier, mcc, connection, private, title,
     * list_card_no. Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("createMyAlbum")
    Single<ApiResponse> createMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("title") String title,
            @Field("list_card_no") String listCardNo);

    /**
     * My album detail page. Query private, album_id, page, sort (AppConfig.myAlbumSort). Reply 00
     * with data = MyAlbumDetail {album, tracks}.
     */
    @GET("getMyAlbumDetail")
    Single<ApiResponse> getMyAlbumDetail(
            @Query("private") String token,
            @Query("album_id") int albumId,
            @Query("page") int page,
            @Query("sort") String sort);

    /**
     * Saves a my album. Fields app, os, version, lang, carrier, mcc, connection, private, album_id,
     * title, description, media_ids (comma list, in order). Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("updateMyAlbum")
    Single<ApiResponse> updateMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_id") int albumId,
            @Field("title") String title,
            @Field("description") String description,
            @Field("media_ids") String mediaIds);

    /**
     * My album image upload, multipart: os, version, lang, carrier, mcc, connection, private,
     * album_id, image (file). Reply 00 with data.image; 05 expired.
     */
    @POST("uploadAlbumImage")
    Single<ApiResponse> uploadAlbumImage(@Body MultipartBody body);

    /**
     * Deletes a my album. Fields app, os, version, lang, carrier, mcc, connection, private,
     * album_id. Reply 00; 05 expired.
     */
    @FormUrlEncoded
    @POST("deleteAlbum")
    Single<ApiResponse> deleteAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_id") int albumId);

    /**
     * Resets a my album's image. Fields app, os, version, lang, carrier, mcc, connection, private,
     * album_id. Reply 00 with data.background_color and data.default_image; 05 expired.
     */
    @FormUrlEncoded
    @POST("deleteAlbumImage")
    Single<ApiResponse> deleteAlbumImage(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_id") int albumId);

    /**
     * My albums, paged, for the add-to-album dialog. Query private, page. Reply 00 with data =
     * PagedResult {entries: [ResultEntry]}.
     */
    @GET("getMyAlbums")
    Single<ApiResponse> getMyAlbums(@Query("private") String token, @Query("page") int page);

    /**
     * Adds media to a my album. Fields app, os, version, lang, carrier, mcc, connection, private,
     * album_id, media_ids (comma list). Reply 00 or a message; 05 expired.
     */
    @FormUrlEncoded
    @POST("addToMyAlbum")
    Single<ApiResponse> addToMyAlbum(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("album_id") int albumId,
            @Field("media_ids") String mediaIds);

    /**
     * Deletes a playlist item. Fields app, os, version, lang, carrier, mcc, connection, private,
     * item_no. Reply 00 or a message; 05 expired.
     */
    @FormUrlEncoded
    @POST("deletePlaylistItem")
    Single<ApiResponse> deletePlaylistItem(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("item_no") int itemNo);

    /**
     * Tracks by id. Query private, ids (comma list). Reply 00 with data = [MediaItem].
     */
    @GET("getTracks")
    Single<ApiResponse> getTracks(@Query("private") String token, @Query("ids") String ids);

    /**
     * Playable details of media. Query private, type (AUDIO, VIDEO, STORY, VOICE), ids (comma
     * list), actor. Reply 00 with data = [MediaDetail].
     */
    @GET("getMediaDetails")
    Single<ApiResponse> getMediaDetails(
            @Query("private") String token,
            @Query("type") String type,
            @Query("ids") String ids,
            @Query("actor") String actor);

    /**
     * Playable details of all media of an album. Query private, album_key. Reply 00 with data =
     * [MediaDetail].
     */
    @GET("getAlbumMedia")
    Single<ApiResponse> getAlbumMedia(
            @Query("private") String token,
            @Query("album_key") String albumKey);

    /**
     * One media's details. Query private, media_id. Reply 00 with data = MediaDetail.
     */
    @GET("getMediaDetail")
    Single<ApiResponse> getMediaDetail(
            @Query("private") String token,
            @Query("media_id") int mediaId);

    /**
     * May the member play this media. Query private, id. Reply 00 yes; 05 expired; other codes no.
     */
    @GET("getDetail")
    Single<ApiResponse> getDetail(@Query("private") String token, @Query("id") int id);

    /**
     * Video chapters. Query private, video_no. Reply 00 with data = [Chapter].
     */
    @GET("getChapters")
    Single<ApiResponse> getChapters(@Query("private") String token, @Query("video_no") int videoNo);

    /**
     * Video captions. Query private, video_no, lang. Reply 00 with data = [Caption].
     */
    @GET("getCaptions")
    Single<ApiResponse> getCaptions(
            @Query("private") String token,
            @Query("video_no") int videoNo,
            @Query("lang") String lang);

    /**
     * Screen transfer. Query video_no. Reply 00 with data = the cast value (String).
     */
    @GET("requestScreenCast")
    Single<ApiResponse> requestScreenCast(@Query("video_no") int videoNo);

    /**
     * Watch on a PC. Fields private, video_no, play_time (HHMMSS), video_key. Reply 00 with a
     * message; 05 expired.
     */
    @FormUrlEncoded
    @POST("requestPcPlay")
    Single<ApiResponse> requestPcPlay(
            @Field("private") String token,
            @Field("video_no") int videoNo,
            @Field("play_time") String playTime,
            @Field("video_key") String videoKey);

    /**
     * PC-view code for a content. Fields app, os, version, lang, carrier, mcc, connection, private,
     * content_id. Reply 00 with data.authCode and data.expiration_time.
     */
    @FormUrlEncoded
    @POST("requestPcViewCode")
    Single<ApiResponse> requestPcViewCode(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("content_id") int contentId);

    /**
     * Audio size of an album. Query private, album_no. Reply 00 with data.audio_count and
     * data.audio_size.
     */
    @GET("getAudioSize")
    Single<ApiResponse> getAudioSize(
            @Query("private") String token,
            @Query("album_no") int albumNo);

    /**
     * Photo card. Query private, card_no. Reply 00 with data = MediaItem (a card).
     */
    @GET("getCard")
    Single<ApiResponse> getCard(@Query("private") String token, @Query("card_no") int cardNo);

    /**
     * Gallery of an album. Query private, album_no. Reply 00 with data = GalleryData {items:
     * [GalleryItem], categories}.
     */
    @GET("getGallery")
    Single<ApiResponse> getGallery(@Query("private") String token, @Query("album_no") int albumNo);

    /**
     * Gallery item download. Fields app, os, version, lang, carrier, mcc, connection, private,
     * item_no. Reply 00 with data.url; 05 expired.
     */
    @FormUrlEncoded
    @POST("requestDownload")
    Single<ApiResponse> requestDownload(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("item_no") int itemNo);

    /**
     * Artist home. Query private, artist_no. Reply 00 with data = ArtistProfile {artist, items,
     * pagerItems}.
     */
    @GET("getArtistProfile")
    Single<ApiResponse> getArtistProfile(
            @Query("private") String token,
            @Query("artist_no") int artistNo);

    /**
     * The member's artists. Query private. Reply 00 with data = [ArtistItem].
     */
    @GET("getMyArtists")
    Single<ApiResponse> getMyArtists(@Query("private") String token);

    /**
     * All artists. Reply 00 with data = [ArtistItem].
     */
    @GET("getAllArtists")
    Single<ApiResponse> getAllArtists();

    /**
     * Voice book. Query private, book_no. Reply 00 with data = VoiceBookResponse {book, voices}.
     */
    @GET("getVoiceBook")
    Single<ApiResponse> getVoiceBook(@Query("private") String token, @Query("book_no") int bookNo);

    /**
     * Voice card main. Query private. Reply 00 with data = VoiceCardResponse {voiceCards, header,
     * artists, footer}.
     */
    @GET("getVoiceCards")
    Single<ApiResponse> getVoiceCards(@Query("private") String token);

    /**
     * One voice track. Query private, track_no. Reply 00 with data = VoiceTrack.
     */
    @GET("getVoiceTrack")
    Single<ApiResponse> getVoiceTrack(
            @Query("private") String token,
            @Query("track_no") int trackNo);

    /**
     * The song list of a voice track. Query id, type. Reply 00 with data = a list.
     */
    @GET("getSong")
    Single<ApiResponse> getSong(@Query("id") int id, @Query("type") String type);

    /**
     * First-registration check of a voice card. Query private, track_id. Reply 00 with
     * data.is_first_regist; 05 expired.
     */
    @GET("fetchAgreement")
    Single<ApiResponse> fetchAgreement(
            @Query("private") String token,
            @Query("track_id") String trackId);

    /**
     * Member's user info (cash, adult). Fields app, os, version, lang, carrier, mcc, connection,
     * device_id, user_no. Reply 00 with data = ProfileInfo.
     */
    @FormUrlEncoded
    @POST("fetchUserInfo")
    Single<ApiResponse> fetchUserInfo(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("device_id") String deviceId,
            @Field("user_no") int userNo);

    /**
     * Registers a voice card with A2O. Fields app, os, version, lang, carrier, mcc, connection,
     * private, main_page, track_id. Reply 00.
     */
    @FormUrlEncoded
    @POST("postA2oLog")
    Single<ApiResponse> postA2oLog(
            @Field("app") String app,
            @Field("os") String os,
            @Field("version") String version,
            @Field("lang") String lang,
            @Field("carrier") String carrier,
            @Field("mcc") String mcc,
            @Field("connection") String connection,
            @Field("private") String token,
            @Field("main_page") int mainPage,
            @Field("track_id") String trackId);
}
