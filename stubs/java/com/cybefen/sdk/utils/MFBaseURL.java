// Stand-in for the payment SDK's MFBaseURL: the environment the SDK talks to. This stand-in has no
// payment gateway, so LIVE is the shop server's address (system property shop.url).
package com.cybefen.sdk.utils;

public enum MFBaseURL {
    LIVE;

    public String getUrl() {
        return System.getProperty("shop.url", "http://127.0.0.1:8080/api/");
    }
}
