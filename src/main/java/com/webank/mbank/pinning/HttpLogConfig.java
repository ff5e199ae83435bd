package com.webank.mbank.pinning;

/**
 * How HttpClient logs its requests and retries a failed connection.
 */
public class HttpLogConfig {

    public enum Level {
        NONE, BODY
    }

    public interface Logger {
        void log(String message);
    }

    Level level = Level.NONE;
    boolean retryOnFailure;
    boolean gzip = true;
    boolean prettyPrint;
    Logger logger;

    public static class Builder {
        final HttpLogConfig config = new HttpLogConfig();

        public Builder setLevel(Level level) {
            config.level = level;
            return this;
        }

        public Builder setRetryOnFailure(boolean retryOnFailure) {
            config.retryOnFailure = retryOnFailure;
            return this;
        }

        public Builder setGzip(boolean gzip) {
            config.gzip = gzip;
            return this;
        }

        public Builder setLogger(Logger logger) {
            config.logger = logger;
            return this;
        }

        public Builder setPrettyPrint(boolean prettyPrint) {
            config.prettyPrint = prettyPrint;
            return this;
        }
    }
}
