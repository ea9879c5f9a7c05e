package net.pelvitec.topers;

public final class BuildConfig {
  public static final boolean DEBUG = false;
}
