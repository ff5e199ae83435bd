package com.jalrelor.turtlenew.account;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.facebook.login.LoginManager;
import com.jalrelor.turtlenew.entity.LoginBean;
import com.jalrelor.turtlenew.listener.OnCompleteListener;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.api.UserApi;
import com.jalrelor.turtlenew.util.XorCodec;

/**
 * UserSession holds the user's login session state, backed by SharedPreferences.
 */
public class UserSession {

    private static UserSession instance;

    private UserSession() {
    }

    /**
     * Created lazily on the first call and reused after that.
     */
    public static UserSession getInstance() {
        if (instance == null) {
            instance = new UserSession();
        }
        return instance;
    }

    public void register(String username, String accountId,
                         String password, String referCode,
                         OnCompleteListener onComplete) {
        ApiClient.register(username, accountId, password, referCode, new RegisterCallback(this, onComplete), this);
    }

    public void login(String accountId, String password, OnCompleteListener onComplete) {
        ApiClient.login(accountId, password, new LoginCallback(this, accountId, password, onComplete), this);
    }

    public void loginWithCode(final String phone, final String code, final OnCompleteListener l) {
        ApiClient.loginWithCode(phone, code, new CodeLoginCallback(this, phone, code, l), this);
    }

    public void loginWithThirdParty(String uid, String origin, OnCompleteListener l) {
        ApiClient.loginWithThirdParty(uid, origin, new ThirdLoginCallback(this, uid, origin, l), this);
    }

    /**
     * The session id read here is sent with the request and also given to the callback.
     */
    public void refreshSession(final OnCompleteListener outerListener) {
        String saveSession = getSessionId();
        ApiClient.refreshSession(saveSession, new RefreshSessionCallback(this, outerListener, saveSession), this);
    }

    public void sendVerifyCode(String accountId, OnCompleteListener onComplete) {
        ApiClient.sendVerifyCode(accountId, new VerifyCodeCallback(this, onComplete), this);
    }

    public void logout(OnCompleteListener onComplete) {
        // The Facebook SDK logout runs locally before the server request, whatever that request
        // returns.
        logOutFacebook();
        ApiClient.logout(new LogoutCallback(this, onComplete), this);
    }

    public void resetPassword(String password, String accountId, String verifyCode, OnCompleteListener l) {
        ApiClient.resetPassword(accountId, password, verifyCode, new ResetPasswordCallback(this, accountId, l), this);
    }

    public void verifyAndRegister(String verifyCode, String accountId,
                                  String password, OnCompleteListener listener) {
        // No refer code is sent on this path.
        ApiClient.verifyAndRegister(verifyCode, accountId, password, null, new VerifyRegisterCallback(this, listener), this);
    }

    public void checkAward(final OnCompleteListener listener) {
        UserApi.getUserInfo(new UserInfoCallback(this, listener), this);
    }

    /**
     * Lets the callbacks in this package persist a login result.
     */
    void saveLoginBean(LoginBean b) {
        // Login type, account id and password are not written here; LoginCallback sets them
        // itself.
        setRadius(b.getRadius());
        setSessionId(b.getSessionId());
        setUsername(b.getUsername());
        setRegDay(b.getHasRegDay());
        setUid(b.getUid());
        setAwardFlag(b.getAwardFlag());
        setAwardDay(b.getAwardDay());
        setAwardTitle(b.getAwardTitle());
    }

    public void logOutFacebook() {
        String thirdLoginOrigin = getThirdLoginOrigin();
        // Only the "facebook" origin causes an SDK logout; any other value does nothing.
        switch (thirdLoginOrigin) {
            case "facebook":
                LoginManager.getInstance().logOut();
                break;
            default:
        }
    }

    /**
     * This writes login type 0, so isLoggedIn() becomes false. Account id, nickname, device token,
     * radius, third-party login values, WeChat name, the yunque flag and the VIP state are kept.
     */
    public void clearSession() {
        setSessionId("");
        setLoginType(0);
        setUsername("");
        setRegDay("");
        setUid(0);
        setPassword("");
        setEmail("");
        setSpeedType(0);
        setAwardFlag(0);
        setAwardDay("");
        setAwardTitle("");
        setArticleId("");
    }

    private static final String SESSION_ID_KEY = "sp_session_id";
    private String sessionId;

    private static final String UID_KEY = "sp_uid";
    private int uid;

    private static final String AWARD_FLAG_KEY = "sp_award_flag";
    private int awardFlag;

    private static final String ARTICLE_ID_KEY = "sp_article_id";
    private String articleFlag;

    private static final String NICKNAME_KEY = "sp_nickname";

    private static final String DEVICE_TOKEN_KEY = "sp_device_token";

    private static final String AWARD_DAY_KEY = "sp_award_day";
    private String awardDay;

    private static final String AWARD_TITLE_KEY = "sp_award_title";
    private String awardTitle;

    private static final String RADIUS_KEY = "sp_radius";
    /** Key used to decode the stored radius value. */
    private static final String RADIUS_SECRET = "L@xc[7Y{<lu+1^K*";
    private String radius;

    private static final String ACCOUNT_ID_KEY = "sp_account_id";
    private static final String PASSWORD_KEY = "sp_password";
    /** Held in memory only; the stored copy of earlier versions is removed. */
    private String password;

    private static final String LOGIN_TYPE_KEY = "sp_login_type";

    private static final String THIRD_LOGIN_CODE_KEY = "sp_third_login_code";

    private static final String THIRD_LOGIN_ORIGIN_KEY = "sp_third_login_origin";

    private static final String USERNAME_KEY = "sp_username";
    private String username;

    private static final String EMAIL_KEY = "sp_email";

    private static final String HAS_REG_DAY_KEY = "sp_hasRegDay";
    private String regDay;

    private String wechatName;

    /**
     * Null means not yet loaded; an empty string from clearSession stays cached and is not read
     * again.
     */
    public String getSessionId() {
        if (sessionId == null) {
            sessionId = SPUtils.getInstance().getString(SESSION_ID_KEY);
        }
        return this.sessionId;
    }

    public int getUid() {
        // A uid of 0 counts as not loaded, so a stored 0 is read from preferences on every call.
        if (uid == 0) {
            uid = SPUtils.getInstance().getInt(UID_KEY);
        }
        return this.uid;
    }

    public int getAwardFlag() {
        // A flag of 0 counts as not loaded and is read from preferences again each time.
        if (awardFlag == 0) {
            awardFlag = SPUtils.getInstance().getInt(AWARD_FLAG_KEY);
        }
        return this.awardFlag;
    }

    public boolean isArticleEnabled() {
        if (articleFlag == null) {
            articleFlag = SPUtils.getInstance().getString(ARTICLE_ID_KEY);
        }
        // Only the exact string "1" enables articles; null, empty or any other value disables
        // them.
        if ("1".equals(this.articleFlag)) {
            return true;
        }
        return false;
    }

    public void setArticleId(String articleId) {
        this.articleFlag = articleId;
        SPUtils.getInstance().put(ARTICLE_ID_KEY, articleId);
    }

    public void setNickname(String nickname) {
        SPUtils.getInstance().put(NICKNAME_KEY, nickname);
    }

    public String getNickname() {
        return SPUtils.getInstance().getString(NICKNAME_KEY);
    }

    public void setDeviceToken(String deviceToken) {
        SPUtils.getInstance().put(DEVICE_TOKEN_KEY, deviceToken);
    }

    public String getDeviceToken() {
        return SPUtils.getInstance().getString(DEVICE_TOKEN_KEY, "");
    }

    /**
     * Reads preferences directly; the awardDay field written by setAwardDay is not used here.
     */
    public String getAwardDay() {
        return SPUtils.getInstance().getString(AWARD_DAY_KEY, "");
    }

    public String getAwardTitle() {
        return SPUtils.getInstance().getString(AWARD_TITLE_KEY, "");
    }

    public void setRadius(String radius) {
        // Preferences keep the encoded value; only the field holds the decoded one.
        SPUtils.getInstance().put(RADIUS_KEY, radius);
        this.radius = XorCodec.decrypt(radius, RADIUS_SECRET);
    }

    public String getRadius() {
        // An empty decoded value is decoded again from preferences on each call.
        if (ObjectUtils.isEmpty(radius)) {
            this.radius = XorCodec.decrypt(SPUtils.getInstance().getString(RADIUS_KEY), RADIUS_SECRET);
        }
        return this.radius;
    }

    public String getAccountId() {
        return SPUtils.getInstance().getString(ACCOUNT_ID_KEY);
    }

    /**
     * Held only in memory, so this is null after a process restart until a login sets it.
     */
    public String getPassword() {
        return password;
    }

    public void setLoginType(int loginType) {
        SPUtils.getInstance().put(LOGIN_TYPE_KEY, loginType);
    }

    public int getLoginType() {
        return SPUtils.getInstance().getInt(LOGIN_TYPE_KEY, 0);
    }

    public void setThirdLoginCode(String loginInfo) {
        SPUtils.getInstance().put(THIRD_LOGIN_CODE_KEY, loginInfo);
    }

    public String getThirdLoginCode() {
        return SPUtils.getInstance().getString(THIRD_LOGIN_CODE_KEY);
    }

    public void setThirdLoginOrigin(String loginOrigin) {
        SPUtils.getInstance().put(THIRD_LOGIN_ORIGIN_KEY, loginOrigin);
    }

    public String getThirdLoginOrigin() {
        return SPUtils.getInstance().getString(THIRD_LOGIN_ORIGIN_KEY);
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
        SPUtils.getInstance().put(SESSION_ID_KEY, sessionId);
    }

    public void setUid(int uid) {
        this.uid = uid;
        SPUtils.getInstance().put(UID_KEY, uid);
    }

    public void setAwardFlag(int awardFlag) {
        this.awardFlag = awardFlag;
        SPUtils.getInstance().put(AWARD_FLAG_KEY, awardFlag);
    }

    public void setAwardDay(String awardDay) {
        this.awardDay = awardDay;
        SPUtils.getInstance().put(AWARD_DAY_KEY, awardDay);
    }

    public void setAwardTitle(String awardTitle) {
        this.awardTitle = awardTitle;
        SPUtils.getInstance().put(AWARD_TITLE_KEY, awardTitle);
    }

    public void setAccountId(String account) {
        SPUtils.getInstance().put(ACCOUNT_ID_KEY, account);
    }

    public void setPassword(String password) {
        this.password = password;
        // Each call removes any password still stored in preferences.
        SPUtils.getInstance().remove(PASSWORD_KEY);
    }

    public void setUsername(String username) {
        this.username = username;
        SPUtils.getInstance().put(USERNAME_KEY, username);
    }

    public String getUsername() {
        if (ObjectUtils.isEmpty(username)) {
            this.username = SPUtils.getInstance().getString(USERNAME_KEY);
        }
        return this.username;
    }

    public void setEmail(String email) {
        SPUtils.getInstance().put(EMAIL_KEY, email);
    }

    public String getEmail() {
        return SPUtils.getInstance().getString(EMAIL_KEY);
    }

    public boolean isLoggedIn() {
        // LoginCallback writes 1 and clearSession writes 0.
        return getLoginType() != 0;
    }

    private static final String SPEED_TYPE_KEY = "sp_speed_type";

    public void setSpeedType(int speedType) {
        SPUtils.getInstance().put(SPEED_TYPE_KEY, speedType);
    }

    public int getSpeedType() {
        return SPUtils.getInstance().getInt(SPEED_TYPE_KEY);
    }

    private static final String YUN_QUE_SHOW_KEY = "yun_que_show";

    public String extra;

    private long vipExpireTime;
    private boolean vip = false;

    public boolean isVip() {
        return vip;
    }

    public long getVipExpireTime() {
        return vipExpireTime;
    }

    /**
     * vipTime is in seconds. With the clock at 1000 s, 1001 makes vip true and 1000 makes it
     * false. The flag is set only here, so it does not change later when the time passes.
     */
    public void setVipExpireTime(long vipTime) {
        if (vipTime > System.currentTimeMillis() / 1000) {
            vip = true;
        } else {
            vip = false;
        }
        this.vipExpireTime = vipTime;
    }

    public String getRegDay() {
        if (ObjectUtils.isEmpty(regDay)) {
            regDay = SPUtils.getInstance().getString(HAS_REG_DAY_KEY);
        }
        return regDay;
    }

    public void setRegDay(String regDay) {
        this.regDay = regDay;
        SPUtils.getInstance().put(HAS_REG_DAY_KEY, regDay);
    }

    private static final String WECHAT_NAME_KEY = "user_wechat_name";

    public void setWechatName(String wechatName) {
        SPUtils.getInstance().put(WECHAT_NAME_KEY, wechatName);
    }

    public String getWechatName() {
        return SPUtils.getInstance().getString(WECHAT_NAME_KEY);
    }

    public void setYunqueShow(String yunqueShow) {
        SPUtils.getInstance().put(YUN_QUE_SHOW_KEY, yunqueShow);
    }

    public boolean isYunqueShow() {
        // A missing key reads as "0", so it is false unless "1" was stored.
        return "1".equals(SPUtils.getInstance().getString(YUN_QUE_SHOW_KEY, "0"));
    }

    /**
     * Starts true and is package-visible so LoginCallback can clear it; nothing in this class sets
     * it back to true.
     */
    boolean retryAllowed = true;
}
