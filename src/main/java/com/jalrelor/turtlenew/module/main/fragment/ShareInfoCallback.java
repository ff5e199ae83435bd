/*
 * Fills the share page once the share info arrives: stores it on the fragment, sets the title from
 * its name, and loads its URL in the web view.
 */
package com.jalrelor.turtlenew.module.main.fragment;

import com.jalrelor.turtlenew.account.UserSession;
import com.jalrelor.turtlenew.entity.ShareInfoBean;
import com.jalrelor.turtlenew.callback.BaseResultCallback;
import com.jalrelor.turtlenew.net.response.ApiResponse;

class ShareInfoCallback extends BaseResultCallback<ApiResponse<ShareInfoBean>> {
  final ShareFragment fragment;

  ShareInfoCallback(ShareFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public void onSuccess(ApiResponse<ShareInfoBean> response) {
    // Stored on the fragment so other share-screen code can read it later.
    fragment.shareInfo = response.data;
    fragment.setTitle(fragment.shareInfo.getName());
    // Adds the current session id and username as the "session" and "account" query parameters,
    // taken from the user session at response time.
    fragment.mWebView.loadUrl(
        fragment.shareInfo.getUrl()
            + "?session="
            + UserSession.getInstance().getSessionId()
            + "&account="
            + UserSession.getInstance().getUsername());
  }
}
