package com.jalrelor.turtlenew.module.start;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.CacheDiskUtils;
import com.blankj.utilcode.util.SPUtils;
import com.jalrelor.turtlenew.account.AppConfig;
import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.api.ApiClient;
import com.jalrelor.turtlenew.base.BaseCommonActivity;
import com.jalrelor.turtlenew.base.BaseFragment;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.entity.HomeInitBean;
import com.jalrelor.turtlenew.entity.StartBean;
import com.jalrelor.turtlenew.entity.VersionBean;
import com.jalrelor.turtlenew.exception.ApiException;
import com.jalrelor.turtlenew.module.main.fragment.NetErrorFragment;
import com.jalrelor.turtlenew.navigation.Navigator;
import com.jalrelor.turtlenew.net.response.ApiResponse;

/**
 * The app's entry: offers a newer version first, then loads the start data into the caches the
 * screens read, renews a saved session and loads the settings, then opens the guide on the first
 * run, the main screen when logged in, else the login screen.
 * When the server cannot be reached it shows the network error page.
 */
public class LauncherActivity extends BaseCommonActivity implements StartCallback {

    /**
     * Set by the guide once it has been seen.
     */
    public static final String GUIDE_SHOWN_KEY = "sp_guide_shown";

    /**
     * No fragment at first. The network error page is the only one this activity starts.
     */
    @Override
    protected BaseFragment createFragment() {
        return null;
    }

    /**
     * Set while the update page is open; the start goes on when the user comes back from it.
     */
    private boolean updateOffered;

    @Override
    protected void init() {
        super.init();
        // A success is taken as a newer version to offer, and the start waits until the user
        // returns from the update page. A failed check goes on with the start at once.
        ApiClient.checkVersion(AppUtils.getAppVersionCode(), new BaseResultCallback<ApiResponse<VersionBean>>() {
            @Override
            public void onSuccess(ApiResponse<VersionBean> response) {
                updateOffered = true;
                Navigator.startUpdateActivity(LauncherActivity.this, response.data);
            }

            @Override
            public void onFail(ApiException e) {
                runStart(LauncherActivity.this);
            }
        }, this);
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reset before running so a later restart does not start again. Both buttons of the update
        // page finish it, which brings this activity back here.
        if (updateOffered) {
            updateOffered = false;
            runStart(this);
        }
    }

    /**
     * Loads the start data and renews the session, then tells callback how it ended.
     */
    public static void runStart(StartCallback callback) {
        ApiClient.getStartData(new BaseResultCallback<ApiResponse<StartBean>>() {
            @Override
            public void onSuccess(ApiResponse<StartBean> response) {
                StartBean start = response.data;
                CacheDiskUtils.getInstance().put("initbean", start.getInitBean());
                CacheDiskUtils.getInstance().put("homeInitBean", start.getHomeInitBean());
                CacheDiskUtils.getInstance().put("homeInitBean_new", start.getAdNewsBean());
                // Written only when absent, so a line list already cached is not replaced by the
                // server's.
                if (CacheDiskUtils.getInstance().getSerializable("video_line") == null) {
                    CacheDiskUtils.getInstance().put("video_line", start.getLines());
                }
                if (!UserSession.getInstance().isLoggedIn()) {
                    // Without a session there is nothing to renew, so this reports success at the
                    // first step.
                    callback.onInitResult(StartStep.LOAD_DATA, 0, response.msg, start.getHomeInitBean());
                    return;
                }
                UserSession.getInstance().refreshSession((code, message) -> {
                    // An expired session is not an error of the start: the user logs in again.
                    if (code != 0 && code != -1) {
                        UserSession.getInstance().clearSession();
                        code = 0;
                    }
                    // code is reassigned above, so the lambda needs this final copy. Of the
                    // session results, only -1 is passed on as an error, which leads to the
                    // network error page. The outcome of AppConfig.init (c, m) is dropped, and the
                    // session's result is reported either way.
                    int result = code;
                    // The main screen chooses its buy tab by the settings, so they come first.
                    AppConfig.getInstance().init((c, m) -> callback.onInitResult(StartStep.REFRESH_SESSION, result, message, start.getHomeInitBean()));
                });
            }

            @Override
            public void onFail(ApiException e) {
                callback.onInitResult(StartStep.LOAD_DATA, e.getCode(), e.getMsg(), null);
            }
        }, callback);
    }

    @Override
    public void onInitResult(StartStep step, int errorCode, String message, HomeInitBean data) {
        // The order matters. An error wins, then the guide on the first run even for a logged-in
        // user, then main or login. SPUtils.getBoolean defaults to false, so a missing key means
        // the guide is shown.
        if (errorCode != 0) {
            startFragment(NetErrorFragment.newInstance());
        } else if (!SPUtils.getInstance().getBoolean(GUIDE_SHOWN_KEY)) {
            Navigator.navigateToGuide(this);
        } else if (UserSession.getInstance().isLoggedIn()) {
            Navigator.navigateToMainWithData(this, data);
        } else {
            Navigator.navigateToLogin(this);
        }
    }
}
