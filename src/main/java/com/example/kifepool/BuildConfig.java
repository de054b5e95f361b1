package com.example.kifepool;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
