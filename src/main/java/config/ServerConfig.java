package config;

/**
 * The servers the app talks to. Each host is a setting read from a system property, with the
 * app's own host as default, so a run or a test can point it at a server on this machine.
 * Hosts end with "/"; request paths are appended to them.
 */
public final class ServerConfig {

    /** JSON and form API ("Login/NewLogin", "Home/SendMobile", ...). */
    public static String apiServer;
    /** Guarantee-letter server ("policy/List.ashx", "Adress/Edit.ashx", ...). */
    public static String baohanServer;
    /** Lawyer certification server ("lawyer/Person/Detail.ashx", ...). */
    public static String forensicServer;
    /** Upload service of the certification forms. */
    public static String serviceServer;
    /** File server ("ashx/RFile.ashx"). */
    public static String fileServer;
    /** Referral page ("tuijian/index"). */
    public static String referralServer;
    /** Customer support page ("WebIM.html"). */
    public static String supportServer;
    /** Map place search of the check-in and location screens ("nearbySearch", "reverseGeocode"). */
    public static String siteServer;
    /** Electronic-signature page opened from the office grid (id 25). */
    public static String signServer;
    /** Push-binding log receiver. */
    public static String logUrl;
    /** Kind of server in use; read by the document viewer. */
    public static int serverType;

    static {
        reload();
    }

    private ServerConfig() {
    }

    /** Reads every setting again from the system properties. */
    public static void reload() {
        apiServer = System.getProperty("elvshi.server.api", "https://mobileserver.app.example/");
        baohanServer = System.getProperty("elvshi.server.baohan", "https://baohan.app.example/");
        forensicServer = System.getProperty("elvshi.server.forensic", "http://forensic-api.example/");
        serviceServer = System.getProperty("elvshi.server.service", "http://service.example/");
        fileServer = System.getProperty("elvshi.server.file", "https://server.example/");
        referralServer = System.getProperty("elvshi.server.referral", "http://www.referral.example/");
        supportServer = System.getProperty("elvshi.server.support", "http://www.support.example/");
        siteServer = System.getProperty("elvshi.server.site", "https://siteapi.map.example/mapApi/v1/siteService/");
        signServer = System.getProperty("elvshi.server.sign", "https://ding.fs-signature.com/");
        logUrl = System.getProperty("elvshi.server.log", "http://192.168.2.10/log.php");
        serverType = Integer.getInteger("elvshi.server.type", 0);
    }

    /** path itself when it is an absolute URL, else path appended to base. */
    public static String resolve(String base, String path) {
        if (path.startsWith("http://") || path.startsWith("https://")) {
            return path;
        }
        return base + path;
    }
}
