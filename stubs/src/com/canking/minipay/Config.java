// Stand-in for the MiniPay donation library's Config: it carries no settings, as no caller sets any.
package com.canking.minipay;

public class Config {
    private Config() {
    }

    public static class Builder {
        public Config build() {
            return new Config();
        }
    }
}
