package com.ch.chsdk.djssg.caohua;

public final class BuildConfig {
    public final static boolean DEBUG = true;
}
