package com.selnedex.xiaohuaxian;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
