package zenneren.fullhdvideoplayer.videoplayer.Splash;

/**
 * Ad and account settings. AppsDataResponseListener fills them from the apps-data server's answer;
 * until then they are empty.
 */
public class AdUnitIds {
    public static boolean flag;
    public static String admobAppId = "";
    public static String admobBanner = "";
    public static String admobInterstitial = "";
    public static String admobNative = "";
    public static String accountName = "";
    public static String accountLink = "";
    public static String accountPolicy = "";
    public static String firstAppList = "";
    public static String middleAppList = "";
    public static String backAppList = "";
    // A placeholder: the server sends no Facebook placement and nothing sets one.
    public static final String facebookInterstitialId = "YOUR_PLACEMENT_ID";
}
