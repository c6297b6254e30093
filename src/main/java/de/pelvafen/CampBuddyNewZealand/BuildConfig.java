package de.pelvafen.CampBuddyNewZealand;

public final class BuildConfig {
    public final static boolean DEBUG = false;
}
