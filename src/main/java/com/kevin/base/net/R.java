package com.kevin.base.net;

public final class R {
    private R() {
    }

    public static final class xml {
        private xml() {
        }

        public static final int network_security_config = 0x7f120001;
    }

    public static final class string {
        private string() {
        }

        public static final int app_name = 0x7f0f001e;
    }

    public static final class mipmap {
        private mipmap() {
        }

        public static final int ic_launcher = 0x7f0d000e;
        public static final int ic_launcher_round = 0x7f0d000f;
    }

    public static final class drawable {
        private drawable() {
        }

        public static final int ic_launcher_background = 0x7f080099;
        public static final int ic_launcher_foreground = 0x7f08009a;
    }

    public static final class color {
        private color() {
        }

        public static final int colorAccent = 0x7f06005b;
        public static final int colorPrimary = 0x7f06005c;
        public static final int colorPrimaryDark = 0x7f06005d;
    }
}
