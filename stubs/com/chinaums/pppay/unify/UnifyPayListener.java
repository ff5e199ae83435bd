// Stand-in for the chinaums UnifyPay SDK (com.chinaums.pppay), a payment service not rebuilt here.
package com.chinaums.pppay.unify;

public interface UnifyPayListener {
    void onResult(String resultCode, String resultInfo);
}
