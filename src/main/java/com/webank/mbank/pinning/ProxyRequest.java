/*
 * Request subclass whose buildCall assembles a request from the URL builder's result and the HTTP
 * method, passing null as that call's second argument, and hands it to the service client.
 */
package com.webank.mbank.pinning;

import com.webank.mbank.a.ag;
import com.webank.mbank.a.as;
import com.webank.mbank.a.j;

public class ProxyRequest extends BaseRequest<ProxyRequest> {

    public ProxyRequest(HttpService method, String path, String domain) {
        super(method, path, domain);
    }

    @Override
    protected j buildCall() {
        ag root = urlBuilder().c();
        requestBuilder.a(root).a(httpMethod, (as) null)
                .a(RequestTag.class, new RequestTag(service.getConfig().getTagFactory().create(root, requestBuilder.d())));
        return service.getClient().a(requestBuilder.e());
    }
}
