package com.jalrelor.turtlenew.module.pay.payment;

/**
 * Alipay's answer, "resultStatus={9000};memo={...};result={...}", in its parts.
 */
public class AlipayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        // Parts without "={" or a closing "}" are skipped. A key that is missing stays null.
        for (String part : rawResult.split(";")) {
            int open = part.indexOf("={");
            if (open < 0 || !part.endsWith("}")) {
                continue;
            }
            // For example, "memo={ok}" gives open 4 and substring(6, 8), which is "ok".
            String value = part.substring(open + 2, part.length() - 1);
            // Unknown keys are ignored. If a key repeats, its last value wins.
            switch (part.substring(0, open)) {
                case "resultStatus":
                    resultStatus = value;
                    break;
                case "result":
                    result = value;
                    break;
                case "memo":
                    memo = value;
                    break;
                default:
                    break;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
