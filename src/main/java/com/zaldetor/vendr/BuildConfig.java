package com.zaldetor.vendr;

public final class BuildConfig {
  public static final String APPLICATION_ID = "com.zaldetor.vendr";
  
  public static final String BUILD_TYPE = "release";
  
  public static final boolean DEBUG = false;
  
  public static final String FLAVOR = "zaldetorProd";
  
  public static final String FLAVOR_app = "zaldetor";
  
  public static final String FLAVOR_environment = "prod";
  
  public static final int VERSION_CODE = 3844;
  
  public static final String VERSION_NAME = "3.0.11";
}
