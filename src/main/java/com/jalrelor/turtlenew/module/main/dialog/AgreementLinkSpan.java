/*
 * ClickableSpan for the agreement wording in AgreementDialogFragment. A click opens either the
 * user agreement or the privacy policy as a titled web page through Navigator. When drawn, the
 * span takes a custom colour and loses its underline.
 */
package com.jalrelor.turtlenew.module.main.dialog;

import android.support.annotation.NonNull;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import com.blankj.utilcode.util.LogUtils;
import com.jalrelor.turtlenew.R;
import com.jalrelor.turtlenew.navigation.Navigator;

class AgreementLinkSpan extends ClickableSpan {
    final String text;
    final AgreementDialogFragment fragment;
    AgreementLinkSpan(AgreementDialogFragment fragment, String text) {
        this.fragment = fragment;
        this.text = text;
    }

    @Override
    public void onClick(@NonNull View widget) {
        LogUtils.e("点击："+text);
        // The page is chosen by whether the span text contains "用户"; any other text opens the
        // privacy policy. Each URL condition compares two constant strings that differ, so it is
        // false and the second address is used.
        if(text.contains("用户")){
            Navigator.openWebUrl(fragment.getActivity(), "用户协议", "turle_official_website_two".equals("turle_oppo")?"https://oss.example/agreement/variant/user.html":"https://static.example/agreement/user.html");
        } else {
            Navigator.openWebUrl(fragment.getActivity(), "隐私政策", "turle_official_website_two".equals("turle_oppo")?"https://oss.example/agreement/variant/privacy.html":"https://static.example/agreement/privacy.html");
        }
    }

    /**
     * 修饰设置画笔样式
     */
    @Override
    public void updateDrawState(@NonNull TextPaint ds) {
        // The super call applies the default link colour and underline, and the two lines after it
        // override both.
        super.updateDrawState(ds);
        ds.setColor(fragment.getResources().getColor(R.color.color_01d1ff));
        //去掉下划线
        ds.setUnderlineText(false);
    }
}
