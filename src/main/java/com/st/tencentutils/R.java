package com.st.tencentutils;

public final class R {

    private R() {
    }

    public static final class style {
        private style() {
        }

        public static final int transcutestyle = 0x7f1204ff;
    }

    public static final class string {
        private string() {
        }

        public static final int TencentAppId = 0x7f110000;

        public static final int TencentAppIdXml = 0x7f110001;

        public static final int WxAppId = 0x7f110002;

        public static final int WxAppSecret = 0x7f110003;
    }
}
