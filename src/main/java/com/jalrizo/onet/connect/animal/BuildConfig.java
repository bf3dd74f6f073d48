package com.jalrizo.onet.connect.animal;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
