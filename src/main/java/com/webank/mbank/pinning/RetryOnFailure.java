/*
 * Default retry predicate: asks for a retry whenever response.d() returns false, ignoring the
 * request and the count.
 */
package com.webank.mbank.pinning;

import com.webank.mbank.a.ar;
import com.webank.mbank.a.aw;

final class RetryOnFailure implements RetryInterceptor.RetryPredicate {
    @Override
    public boolean shouldRetry(ar request, aw response, int executionCount) {
        return !response.d();
    }
}
