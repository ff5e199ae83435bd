// Stand-in for webank's analytics library: the reporter's settings, which go nowhere.
package com.webank.simple.wbanalytics.event;

public class EventBuilder {

    public EventBuilder(String appKey, String userKey, String reportUrl) {
    }

    public EventBuilder setAppId(String appId) {
        return this;
    }

    public EventBuilder setUserId(String userId) {
        return this;
    }

    public EventBuilder setVersion(String version) {
        return this;
    }

    public EventBuilder setAsync(boolean async) {
        return this;
    }

    public EventBuilder setDebug(boolean debug) {
        return this;
    }

    public EventBuilder build() {
        return this;
    }
}
