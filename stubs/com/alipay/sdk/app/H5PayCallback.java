// Stand-in for the Alipay SDK (com.alipay.sdk), a payment service that is not rebuilt here.
package com.alipay.sdk.app;

import com.alipay.sdk.util.H5PayResultModel;

public interface H5PayCallback {
    void onPayResult(H5PayResultModel result);
}
