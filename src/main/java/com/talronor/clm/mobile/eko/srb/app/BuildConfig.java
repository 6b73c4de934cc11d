package com.talronor.clm.mobile.eko.srb.app;

public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.ekosmile";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "ekoAppProd";
  public static final int VERSION_CODE = 240304195;
  public static final String VERSION_NAME = "1.2.37";
  public static final String HOST = "api.loyalty.example/";
  public static final Boolean isSSLDisable = false;
  public static final String API = "https://api.loyalty.example/";
  public static final String apiKey = "";
  public static final String apiServer = "b2c";
  public static final String cmsApi = "https://cms.loyalty.example/";
  public static final String cmsApiServer = "ccms-api";
  public static final String cmsApiVersion = "v1";
  public static final String programCode = "EKOSRB";
  public static final String reCaptchaKey = "";
}
