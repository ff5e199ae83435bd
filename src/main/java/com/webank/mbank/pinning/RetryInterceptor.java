/*
 * Interceptor that calls chain.a again with the same request while a predicate accepts the latest
 * response and the retry limit allows it, then returns the last response. A null predicate falls
 * back to the shared RetryOnFailure instance.
 */
package com.webank.mbank.pinning;

import com.webank.mbank.a.ah;
import com.webank.mbank.a.ar;
import com.webank.mbank.a.aw;

import java.io.IOException;

public class RetryInterceptor implements ah {
    public static final RetryPredicate DEFAULT_PREDICATE = new RetryOnFailure();
    private int maxRetries = 3;
    private RetryPredicate predicate;

    public RetryInterceptor(int maxRetries, RetryPredicate predicate) {
        this.maxRetries = maxRetries;
        this.predicate = predicate;
    }

    private boolean shouldRetry(ar request, aw response, int executionCount) {
        // Checked on every call, so setPredicate(null) restores the default.
        RetryPredicate pd = predicate != null ? predicate : DEFAULT_PREDICATE;
        return pd.shouldRetry(request, response, executionCount);
    }

    // repeats the request while the predicate asks for it, at most maxRetries more times
    @Override
    public aw a(ah.a_2 chain) throws IOException {
        int tryCount = 0;

        ar request = chain.a();
        aw response = chain.a(request);
        // The predicate runs before the limit check and receives the number of retries done so
        // far. With maxRetries 3 it sees 0, 1, 2 and 3, so at most four responses are produced; a
        // limit of zero or below never retries.
        while (shouldRetry(request, response, tryCount) && tryCount < maxRetries) {
            // The answer that is retried is closed, so its body and connection are let go.
            response.close();
            response = chain.a(request);
            tryCount++;
        }
        return response;
    }

    public RetryInterceptor setMaxRetries(int maxRetries) {
        this.maxRetries = maxRetries;
        return this;
    }

    public RetryInterceptor setPredicate(RetryPredicate predicate) {
        this.predicate = predicate;
        return this;
    }

    public interface RetryPredicate {
        boolean shouldRetry(ar request, aw response, int executionCount);
    }
}
