package net.mitazo.nanaquest;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}
