package com.proxy.turtle;

public final class R {
    private R() {
        //no instance
    }

    public static final class string {
        public static final int app_name = 2131755072;

        public static final int connected = 2131755130;

        public static final int connecting = 2131755131;

        public static final int disconnected = 2131755218;

        private string() {
            //no instance
        }
    }

    public static final class style {
        public static final int ProxyDialog = 2131820804;

        private style() {
            //no instance
        }
    }
}
