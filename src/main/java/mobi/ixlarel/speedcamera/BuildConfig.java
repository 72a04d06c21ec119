package mobi.ixlarel.speedcamera;

/** Automatically generated file. DO NOT MODIFY */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "mobi.ixlarel.speedcameraalert.sydney";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "sydney";
  public static final int VERSION_CODE = 111;
  public static final String VERSION_NAME = "9.1.0";
  // Field from product flavor: sydney
  public static final boolean mph = false;
}
