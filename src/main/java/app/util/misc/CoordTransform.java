/*
 * Converts latitude and longitude pairs between coordinate systems using plain arithmetic.
 * bd09ToGcj02 subtracts fixed offsets from a point and then slightly perturbs it in polar form.
 * wgs84ToGcj02 adds polynomial-and-sine corrections to a point, unless the point lies outside a
 * fixed longitude and latitude rectangle. Both public methods are stateless, take latitude first
 * and return a new two-element array in the same latitude-then-longitude order. The private
 * helpers transformLat, transformLon and outOfChina are called only from wgs84ToGcj02, and zp is
 * read only by bd09ToGcj02. When the class is initialized, a static block builds several closed
 * point outlines into a local list.
 */
package app.util.misc;

import java.util.ArrayList;

/**
 * Declared abstract and holding only static members, so it cannot be created with new and every
 * use goes through the static methods; no instance state exists, so concurrent calls share nothing
 * but constants.
 */
public abstract class CoordTransform {
    /**
     * A public static final int initialized with a literal is a compile-time constant, so other
     * classes that read it get the value 0 compiled in rather than loaded from this class at run
     * time.
     */
    public static final int ZERO = 0;

    /////////////百度地图转谷歌地图  start///////////////
    //百度地图转谷歌地图经纬度
    public static double[] bd09ToGcj02(double bd_lat, double bd_lng) {
        // Moves the origin by subtracting a fixed offset from each input; x is the shifted
        // longitude and y the shifted latitude, treated as Cartesian coordinates for the polar
        // step that follows. Example: bd_lat 39.915 and bd_lng 116.404 give x = 116.3975 and y =
        // 39.909.
        double x = bd_lng - 0.0065, y = bd_lat - 0.006;
        // z starts as the distance of (x, y) from the origin and is then reduced by a sine term of
        // amplitude 0.00002. The sine is driven by y times zp, where zp is pi * 3000 / 180, about
        // 52.36, so the term swings quickly as latitude changes. zp is declared further down but
        // is a constant expression, so its value is fixed before this method can run. In the
        // example z stays within 0.00002 of about 123.05.
        double z = Math.sqrt(x * x + y * y) - 0.00002 * Math.sin(y * zp);
        // theta is the polar angle of (x, y); Math.atan2 keeps the correct quadrant even when x is
        // negative or zero. It is nudged by a cosine term of at most 0.000003 radians, driven by
        // the shifted longitude times zp.
        double theta = Math.atan2(y, x) - 0.000003 * Math.cos(x * zp);
        // Converts back from polar form. Because z and theta differ from the exact polar form of
        // (x, y) only by the tiny terms above, the longitude lands very close to x, about 116.3975
        // in the example.
        double gg_lng = z * Math.cos(theta);
        // Same back-conversion for latitude, about 39.909 in the example. The net effect of the
        // method is therefore the fixed offset subtraction plus a rotation and scaling too small
        // to move the point by more than a few millionths of a degree.
        double gg_lat = z * Math.sin(theta);
        // Returned in [lat, lng] order, matching the parameter order. No range check is made, so
        // any double, including values outside real latitude and longitude ranges, goes through
        // the same arithmetic.
        return new double[]{gg_lat, gg_lng};
    }

    /////////////百度地图转谷歌地图  end///////////

    ///////wgs84转国测局坐标系 start////////////

    public static double[] wgs84ToGcj02(double lat, double lon) {
        // Points outside the rectangle tested by outOfChina are returned uncorrected. That helper
        // takes longitude first while this method takes latitude first, so the arguments are
        // swapped here to fit its signature; swapping them back would test latitude against the
        // longitude limits.
        if (outOfChina(lon, lat)) {
            // A fresh array of the unchanged inputs, still in [lat, lon] order. Example: lat 51.5
            // and lon -0.12 fail the lon < 72.004 test, so {51.5, -0.12} comes back as given.
            return new double[]{lat, lon};
        } else {
            // Both correction helpers receive the point relative to a reference at longitude 105
            // and latitude 35, with the longitude offset passed first. At lat 35 and lon 105 both
            // offsets are zero, every sine term is sin(0), and transformLat returns exactly -100.
            double dLat = transformLat(lon - 105.0D, lat - 35.0D);
            // Same offsets in the same order; at the reference point transformLon returns exactly
            // 300. Neither dLat nor dLon is in degrees yet; the scaling on the lines below
            // converts them.
            double dLon = transformLon(lon - 105.0D, lat - 35.0D);
            // Degrees to radians using a literal value of pi; 35 degrees becomes about 0.61087
            // radians.
            double radLat = lat / 180.0D * 3.141592653589793D;
            // magic first holds the sine of the latitude, about 0.57358 at 35 degrees, and is
            // overwritten on the next line.
            double magic = Math.sin(radLat);
            // magic becomes 1 minus a small constant times the squared sine, so it lies between
            // about 0.9933 and 1 and equals 1 on the equator; at 35 degrees it is about 0.997798.
            // It is positive for every latitude, so the square root below cannot produce NaN.
            magic = 1.0D - 0.006693421622965943D * magic * magic;
            // About 0.998898 at 35 degrees; magic and its square root both feed the two scale
            // denominators that follow.
            double sqrtMagic = Math.sqrt(magic);
            // Turns the latitude correction into degrees by multiplying by 180 and dividing by r
            // times pi, where r is a constant divided by magic to the power 1.5. At the reference
            // point r is about 6356541, so dLat = -100 * 180 / (6356541 * pi), about -0.000901
            // degrees.
            dLat = dLat * 180.0D / (6335552.717000426D / (magic * sqrtMagic) * 3.141592653589793D);
            // The longitude scale uses a different constant divided by sqrtMagic and also
            // multiplies by cos(radLat), so the same raw correction gives a larger degree shift at
            // higher latitudes. At the reference point the denominator is about 16432100, so dLon
            // = 300 * 180 / 16432100, about 0.003286 degrees. Latitudes above 55.8271 have already
            // returned early, so the cosine here stays well above zero.
            dLon = dLon * 180.0D / (6378245.0D / sqrtMagic * Math.cos(radLat) * 3.141592653589793D);
            // The degree offset is added to the input rather than replacing it; in the worked
            // example 35 becomes about 34.999099.
            double mgLat = lat + dLat;
            // Likewise for longitude; in the worked example 105 becomes about 105.003286.
            double mgLon = lon + dLon;
            // A new array in the same [lat, lon] order as the early-return branch, so callers read
            // both branches the same way.
            return new double[]{mgLat, mgLon};
        }

    }

    /**
     * Computes the raw latitude correction from x (longitude minus 105) and y (latitude minus 35):
     * a low-order polynomial plus three groups of sine terms, each group scaled by 2/3. The result
     * is in unscaled units that wgs84ToGcj02 converts to degrees. Worked through below for x = 1
     * and y = 1, it comes to about -21.50.
     */
    private static double transformLat(double x, double y) {
        // Polynomial base. Math.abs before the square root keeps the term defined for points west
        // of the reference, where x is negative and Math.sqrt alone would return NaN. At x = 1, y
        // = 1: -100 + 2 + 3 + 0.2 + 0.1 + 0.2 = -94.5.
        double ret = -100.0D + 2.0D * x + 3.0D * y + 0.2D * y * y + 0.1D * x * y + 0.2D * Math.sqrt(Math.abs(x));
        // Two sines in x with periods of 1/3 and 1 unit of offset; both are zero whenever x is a
        // whole number, so at x = 1 this adds 0.
        ret += (20.0D * Math.sin(6.0D * x * 3.141592653589793D) + 20.0D * Math.sin(2.0D * x * 3.141592653589793D)) * 2.0D / 3.0D;
        // Sines in y with periods 2 and 6; at y = 1 this adds (20 * sin(pi) + 40 * sin(pi / 3)) *
        // 2 / 3 = (0 + 34.641) * 2 / 3, about 23.094.
        ret += (20.0D * Math.sin(y * 3.141592653589793D) + 40.0D * Math.sin(y / 3.0D * 3.141592653589793D)) * 2.0D / 3.0D;
        // Long-period sines in y with periods 24 and 60; at y = 1 this adds (160 * sin(pi / 12) +
        // 320 * sin(pi / 30)) * 2 / 3 = (41.411 + 33.449) * 2 / 3, about 49.907.
        ret += (160.0D * Math.sin(y / 12.0D * 3.141592653589793D) + 320.0D * Math.sin(y * 3.141592653589793D / 30.0D)) * 2.0D / 3.0D;
        // At x = 1, y = 1 the total is -94.5 + 0 + 23.094 + 49.907, about -21.50.
        return ret;
    }

    /**
     * Raw longitude correction with the same shape as transformLat, but the polynomial starts at
     * 300 and every sine group depends on x alone. The latitude offset y therefore affects the
     * result only through the polynomial. At x = 1 and y = 1 the result is about 373.18.
     */
    private static double transformLon(double x, double y) {
        // Polynomial base, again using Math.abs so negative x stays defined. At x = 1, y = 1: 300
        // + 1 + 2 + 0.1 + 0.1 + 0.1 = 303.3.
        double ret = 300.0D + x + 2.0D * y + 0.1D * x * x + 0.1D * x * y + 0.1D * Math.sqrt(Math.abs(x));
        // Same first sine group as transformLat; it is zero for any whole-number x, so it adds 0
        // at x = 1.
        ret += (20.0D * Math.sin(6.0D * x * 3.141592653589793D) + 20.0D * Math.sin(2.0D * x * 3.141592653589793D)) * 2.0D / 3.0D;
        // Like the second group in transformLat, but driven by x; at x = 1 it adds (0 + 40 *
        // sin(pi / 3)) * 2 / 3, about 23.094.
        ret += (20.0D * Math.sin(x * 3.141592653589793D) + 40.0D * Math.sin(x / 3.0D * 3.141592653589793D)) * 2.0D / 3.0D;
        // Amplitudes 150 and 300 instead of 160 and 320; at x = 1 it adds (150 * 0.258819 + 300 *
        // 0.104528) * 2 / 3 = (38.823 + 31.358) * 2 / 3, about 46.787.
        ret += (150.0D * Math.sin(x / 12.0D * 3.141592653589793D) + 300.0D * Math.sin(x / 30.0D * 3.141592653589793D)) * 2.0D / 3.0D;
        // At x = 1, y = 1 the total is 303.3 + 0 + 23.094 + 46.787, about 373.18.
        return ret;
    }

    /**
     * A rectangle test on fixed longitude and latitude limits, taking longitude first, unlike the
     * public methods. The comparisons are strict, so a point lying exactly on a limit counts as
     * inside and gets corrected. Only the rectangle is checked; the outlines built in the static
     * block play no part in this test.
     */
    private static boolean outOfChina(double lon, double lat) {
        // Crossing any one limit is enough to return true. NaN makes every comparison false, so a
        // NaN coordinate counts as inside and flows into the correction arithmetic, producing NaN
        // in the result.
        return lon < 72.004D || lon > 137.8347D || lat < 0.8293D || lat > 55.8271D;
    }
    ///////wgs84转国测局坐标系 end////////////

    private static final double zp = 3.1415926535897932384626 * 3000.0D / 180.0D;

    static {
        // Runs once, when the class is first initialized and before any static method body
        // executes. It fills a list of point arrays, each a closed ring whose last element repeats
        // its first. Each ring is built inside its own brace block, so each array variable's scope
        // ends with its block and the ring names cannot clash.
        ArrayList<GeoPoint[]> grayScopes = new ArrayList<GeoPoint[]>();
        {//GrayScope 主陆
            // The first and largest ring. In every GeoPoint the first number falls inside the
            // latitude limits of outOfChina and the second inside its longitude limits, so points
            // are given latitude first, like the public methods' parameters. Consecutive entries
            // form edges; the blank lines only group entries visually, and the final entry repeats
            // the first to close the ring.
            GeoPoint[] zhuluPolygon = {
                    (new GeoPoint(27.32083, 88.91693)),
                    (new GeoPoint(27.54243, 88.76464)),
                    (new GeoPoint(28.00805, 88.83575)),
                    (new GeoPoint(28.11680, 88.62435)),
                    (new GeoPoint(27.86605, 88.14279)),
                    (new GeoPoint(27.82305, 87.19275)),
                    (new GeoPoint(28.11166, 86.69527)),
                    (new GeoPoint(27.90888, 86.45137)),
                    (new GeoPoint(28.158050, 86.19769)),
                    (new GeoPoint(27.88625, 86.00540)),
                    (new GeoPoint(28.27916, 85.72137)),
                    (new GeoPoint(28.30666, 85.11095)),
                    (new GeoPoint(28.59104, 85.19518)),
                    (new GeoPoint(28.54444, 84.84665)),
                    (new GeoPoint(28.73402, 84.48623)),
                    (new GeoPoint(29.26097, 84.11651)),
                    (new GeoPoint(29.189020, 83.54790)),
                    (new GeoPoint(29.63166, 83.19109)),
                    (new GeoPoint(30.06923, 82.175250)),
                    (new GeoPoint(30.33444, 82.11123)),
                    (new GeoPoint(30.385, 81.42623)),
                    (new GeoPoint(30.01194, 81.23221)),
                    (new GeoPoint(30.20435, 81.02536)),
                    (new GeoPoint(30.57552, 80.20700)),
                    (new GeoPoint(30.73374, 80.25423)),
                    (new GeoPoint(30.965830, 79.86304)),
                    (new GeoPoint(30.95708, 79.55429)),
                    (new GeoPoint(31.437290, 79.08082)),
                    (new GeoPoint(31.30895, 78.76825)),
                    (new GeoPoint(31.96847, 78.77075)),
                    (new GeoPoint(32.24304, 78.47594)),
                    (new GeoPoint(32.55610, 78.40595)),
                    (new GeoPoint(32.63902, 78.74623)),
                    (new GeoPoint(32.35083, 78.97110)),
                    (new GeoPoint(32.75666, 79.52874)),
                    (new GeoPoint(33.099440, 79.37511)),
                    (new GeoPoint(33.42863, 78.93623)),
                    (new GeoPoint(33.52041, 78.813870)),
                    (new GeoPoint(34.068330, 78.73581)),
                    (new GeoPoint(34.350010, 78.985350)),
                    (new GeoPoint(34.61180, 78.337070)),
                    (new GeoPoint(35.280690, 78.02305)),
                    (new GeoPoint(35.499020, 78.07180)),
                    (new GeoPoint(35.501330, 77.82393)),
                    (new GeoPoint(35.61250, 76.895260)),
                    (new GeoPoint(35.906650, 76.55304)),
                    (new GeoPoint(35.814580, 76.18061)),
                    (new GeoPoint(36.07082, 75.928870)),
                    (new GeoPoint(36.23751, 76.041660)),
                    (new GeoPoint(36.66343, 75.85984)),
                    (new GeoPoint(36.731690, 75.451790)),
                    (new GeoPoint(36.911560, 75.399020)),
                    (new GeoPoint(36.997190, 75.14787)),
                    (new GeoPoint(37.027820, 74.565430)),
                    (new GeoPoint(37.17, 74.39089)),
                    (new GeoPoint(37.237330, 74.91574)),
                    (new GeoPoint(37.406590, 75.187480)),
                    (new GeoPoint(37.652430, 74.90360)),
                    (new GeoPoint(38.47256, 74.854420)),
                    (new GeoPoint(38.67438, 74.354710)),
                    (new GeoPoint(38.612710, 73.814010)),
                    (new GeoPoint(38.886530, 73.708180)),
                    (new GeoPoint(38.972560, 73.852350)),
                    (new GeoPoint(39.23569, 73.62005)),
                    (new GeoPoint(39.454830, 73.655690)),
                    (new GeoPoint(39.599650, 73.954710)),
                    (new GeoPoint(39.76896, 73.84290)),
                    (new GeoPoint(40.042020, 73.990960)),
                    (new GeoPoint(40.327920, 74.88089)),
                    (new GeoPoint(40.517230, 74.858800)),
                    (new GeoPoint(40.450420, 75.233940)),
                    (new GeoPoint(40.644520, 75.582840)),
                    (new GeoPoint(40.298, 75.70374)),
                    (new GeoPoint(40.353240, 76.334400)),
                    (new GeoPoint(41.012580, 76.870670)),
                    (new GeoPoint(41.040790, 78.08083)),
                    (new GeoPoint(41.392860, 78.395540)),
                    (new GeoPoint(42.039540, 80.245130)),
                    (new GeoPoint(42.19622, 80.234020)),
                    (new GeoPoint(42.632450, 80.158040)),
                    (new GeoPoint(42.815650, 80.257960)),
                    (new GeoPoint(42.885450, 80.572260)),
                    (new GeoPoint(43.029060, 80.384050)),
                    (new GeoPoint(43.168300, 80.815260)),
                    (new GeoPoint(44.113780, 80.368870)),
                    (new GeoPoint(44.635800, 80.384990)),
                    (new GeoPoint(44.734080, 80.51589)),
                    (new GeoPoint(44.902820, 79.871060)),
                    (new GeoPoint(45.34970, 81.679280)),
                    (new GeoPoint(45.157480, 81.948030)),
                    (new GeoPoint(45.133030, 82.566380)),
                    (new GeoPoint(45.435810, 82.646240)),
                    (new GeoPoint(45.583100, 82.321790)),
                    (new GeoPoint(47.200610, 83.034430)),
                    (new GeoPoint(46.973320, 83.930260)),
                    (new GeoPoint(46.993610, 84.678040)),
                    (new GeoPoint(46.827700, 84.803180)),
                    (new GeoPoint(47.059100, 85.522570)),
                    (new GeoPoint(47.262210, 85.701390)),
                    (new GeoPoint(47.937210, 85.537070)),
                    (new GeoPoint(48.393330, 85.765960)),
                    (new GeoPoint(48.542770, 86.597910)),
                    (new GeoPoint(49.110200, 86.87602)),
                    (new GeoPoint(49.092620, 87.34821)),
                    (new GeoPoint(49.172950, 87.84070)),
                    (new GeoPoint(48.983040, 87.89291)),
                    (new GeoPoint(48.881030, 87.76110)),
                    (new GeoPoint(48.734990, 88.059420)),
                    (new GeoPoint(48.565410, 87.99194)),
                    (new GeoPoint(48.405820, 88.51679)),
                    (new GeoPoint(48.211930, 88.61179)),
                    (new GeoPoint(47.993740, 89.085140)),
                    (new GeoPoint(47.887910, 90.070960)),
                    (new GeoPoint(46.952210, 90.91360)),
                    (new GeoPoint(46.577350, 91.07027)),
                    (new GeoPoint(46.296940, 90.92151)),
                    (new GeoPoint(46.017350, 91.026510)),
                    (new GeoPoint(45.579720, 90.68193)),
                    (new GeoPoint(45.253050, 90.896940)),
                    (new GeoPoint(45.077290, 91.560880)),
                    (new GeoPoint(44.957210, 93.554700)),
                    (new GeoPoint(44.354990, 94.717350)),
                    (new GeoPoint(44.294160, 95.410610)),
                    (new GeoPoint(44.019370, 95.341090)),
                    (new GeoPoint(43.993110, 95.533390)),
                    (new GeoPoint(43.283880, 95.879010)),
                    (new GeoPoint(42.734990, 96.382060)),
                    (new GeoPoint(42.795830, 97.165400)),
                    (new GeoPoint(42.571940, 99.510120)),
                    (new GeoPoint(42.677070, 100.84250)),
                    (new GeoPoint(42.509720, 101.81470)),
                    (new GeoPoint(42.233330, 102.07720)),
                    (new GeoPoint(41.887210, 103.41640)),
                    (new GeoPoint(41.877210, 104.52670)),
                    (new GeoPoint(41.670680, 104.52370)),
                    (new GeoPoint(41.586660, 105.00650)),
                    (new GeoPoint(42.466240, 107.47580)),

                    (new GeoPoint(42.429990, 109.31070)),
                    (new GeoPoint(42.645760, 110.10640)),
                    (new GeoPoint(43.316940, 110.98970)),
                    (new GeoPoint(43.692210, 111.95830)),
                    (new GeoPoint(44.375270, 111.42140)),
                    (new GeoPoint(45.049440, 111.87300)),
                    (new GeoPoint(45.080550, 112.42720)),
                    (new GeoPoint(44.846100, 112.85300)),
                    (new GeoPoint(44.745270, 113.63800)),
                    (new GeoPoint(45.389430, 114.54530)),
                    (new GeoPoint(45.458600, 115.70190)),
                    (new GeoPoint(45.721930, 116.21040)),
                    (new GeoPoint(46.295830, 116.58550)),
                    (new GeoPoint(46.418880, 117.37550)),
                    (new GeoPoint(46.570690, 117.42500)),
                    (new GeoPoint(46.536450, 117.84550)),
                    (new GeoPoint(46.736380, 118.31470)),
                    (new GeoPoint(46.598950, 119.70680)),
                    (new GeoPoint(46.715130, 119.93150)),
                    (new GeoPoint(46.902210, 119.92250)),
                    (new GeoPoint(47.664990, 119.12500)),
                    (new GeoPoint(47.994750, 118.53930)),
                    (new GeoPoint(48.011250, 117.80460)),
                    (new GeoPoint(47.657410, 117.38270)),
                    (new GeoPoint(47.888050, 116.87470)),
                    (new GeoPoint(47.878190, 116.26240)),
                    (new GeoPoint(47.691860, 115.92310)),
                    (new GeoPoint(47.917490, 115.59440)),
                    (new GeoPoint(48.143530, 115.54910)),
                    (new GeoPoint(48.252490, 115.83580)),
                    (new GeoPoint(48.520550, 115.81110)),
                    (new GeoPoint(49.830470, 116.71140)),
                    (new GeoPoint(49.520580, 117.87470)),
                    (new GeoPoint(49.922630, 118.57460)),
                    (new GeoPoint(50.096310, 119.32100)),
                    (new GeoPoint(50.330280, 119.36000)),
                    (new GeoPoint(50.390270, 119.13860)),
                    (new GeoPoint(51.620830, 120.06410)),
                    (new GeoPoint(52.115000, 120.77670)),
                    (new GeoPoint(52.344230, 120.62590)),
                    (new GeoPoint(52.542670, 120.71220)),
                    (new GeoPoint(52.588050, 120.08190)),
                    (new GeoPoint(52.768190, 120.03140)),
                    (new GeoPoint(53.263740, 120.83070)),
                    (new GeoPoint(53.543610, 123.61470)),
                    (new GeoPoint(53.188320, 124.49330)),
                    (new GeoPoint(53.050270, 125.62000)),
                    (new GeoPoint(52.875200, 125.65730)),
                    (new GeoPoint(52.757220, 126.09680)),
                    (new GeoPoint(52.576100, 125.99430)),
                    (new GeoPoint(52.126940, 126.55500)),
                    (new GeoPoint(51.994370, 126.44120)),
                    (new GeoPoint(51.381380, 126.91390)),
                    (new GeoPoint(51.265550, 126.81760)),
                    (new GeoPoint(51.319230, 126.96890)),
                    (new GeoPoint(51.058250, 126.93310)),
                    (new GeoPoint(50.741380, 127.29190)),
                    (new GeoPoint(50.314720, 127.33400)),
                    (new GeoPoint(50.208560, 127.58610)),
                    (new GeoPoint(49.805880, 127.51500)),
                    (new GeoPoint(49.586650, 127.83800)),
                    (new GeoPoint(49.584430, 128.71190)),
                    (new GeoPoint(49.346760, 129.11180)),
                    (new GeoPoint(49.415800, 129.49020)),
                    (new GeoPoint(48.864640, 130.22460)),
                    (new GeoPoint(48.860410, 130.67400)),
                    (new GeoPoint(48.605760, 130.52360)),
                    (new GeoPoint(48.326800, 130.82400)),
                    (new GeoPoint(48.108390, 130.65980)),
                    (new GeoPoint(47.687210, 130.99220)),
                    (new GeoPoint(47.710270, 132.52110)),
                    (new GeoPoint(48.098880, 133.08270)),
                    (new GeoPoint(48.068880, 133.48430)),
                    (new GeoPoint(48.391120, 134.41530)),
                    (new GeoPoint(48.267130, 134.74080)),
                    (new GeoPoint(47.992070, 134.55760)),
                    (new GeoPoint(47.700270, 134.76080)),
                    (new GeoPoint(47.323330, 134.18250)),
                    (new GeoPoint(46.640170, 133.99770)),
                    (new GeoPoint(46.478880, 133.84720)),
                    (new GeoPoint(46.253630, 133.90160)),
                    (new GeoPoint(45.823470, 133.47610)),

                    (new GeoPoint(45.624580, 133.47020)),
                    (new GeoPoint(45.450830, 133.14910)),
                    (new GeoPoint(45.056940, 133.02530)),
                    (new GeoPoint(45.345820, 131.86840)),
                    (new GeoPoint(44.973880, 131.46910)),
                    (new GeoPoint(44.836490, 130.95300)),
                    (new GeoPoint(44.051930, 131.29800)),
                    (new GeoPoint(43.536240, 131.19120)),
                    (new GeoPoint(43.389580, 131.31040)),
                    (new GeoPoint(42.916450, 131.12850)),
                    (new GeoPoint(42.744850, 130.43270)),
                    (new GeoPoint(42.421860, 130.60440)),
                    (new GeoPoint(42.714160, 130.24680)),
                    (new GeoPoint(42.887940, 130.25140)),
                    (new GeoPoint(43.004570, 129.90460)),
                    (new GeoPoint(42.435820, 129.69550)),
                    (new GeoPoint(42.446240, 129.34930)),
                    (new GeoPoint(42.027360, 128.92690)),
                    (new GeoPoint(42.001240, 128.05660)),
                    (new GeoPoint(41.582840, 128.30020)),
                    (new GeoPoint(41.381240, 128.15290)),
                    (new GeoPoint(41.472490, 127.27080)),
                    (new GeoPoint(41.792220, 126.90470)),
                    (new GeoPoint(41.611760, 126.56610)),
                    (new GeoPoint(40.896940, 126.01180)),
                    (new GeoPoint(40.470370, 124.88510)),
                    (new GeoPoint(40.093620, 124.37360)),
                    (new GeoPoint(39.827770, 124.12800)),
                    (new GeoPoint(39.814300, 123.24220)),
                    (new GeoPoint(39.673880, 123.21670)),
                    (new GeoPoint(38.996380, 121.64800)),
                    (new GeoPoint(38.861100, 121.69820)),
                    (new GeoPoint(38.719090, 121.18730)),
                    (new GeoPoint(38.912210, 121.08870)),
                    (new GeoPoint(39.090130, 121.67940)),
                    (new GeoPoint(39.21860, 121.59940)),
                    (new GeoPoint(39.351660, 121.75110)),
                    (new GeoPoint(39.52847, 121.22830)),
                    (new GeoPoint(39.623220, 121.53300)),
                    (new GeoPoint(39.81138, 121.46830)),
                    (new GeoPoint(40.003050, 121.88100)),
                    (new GeoPoint(40.505620, 122.29870)),
                    (new GeoPoint(40.738740, 122.05210)),
                    (new GeoPoint(40.92194, 121.17750)),    //end 辽宁

                    (new GeoPoint(40.196100, 120.44680)),
                    (new GeoPoint(39.872420, 119.52640)),
                    (new GeoPoint(39.156930, 118.97150)),
                    (new GeoPoint(39.040830, 118.32730)),
                    (new GeoPoint(39.198460, 117.88900)),
                    (new GeoPoint(38.675550, 117.53640)),
                    (new GeoPoint(38.386660, 117.67220)),
                    (new GeoPoint(38.167210, 118.02810)),
                    (new GeoPoint(38.152900, 118.83780)),
                    (new GeoPoint(37.878320, 119.03550)),
                    (new GeoPoint(37.300540, 118.95660)),
                    (new GeoPoint(37.143610, 119.23280)),
                    (new GeoPoint(37.151380, 119.76720)),
                    (new GeoPoint(37.352280, 119.85290)),
                    (new GeoPoint(37.834990, 120.73710)),
                    (new GeoPoint(37.424580, 121.58000)),
                    (new GeoPoint(37.552560, 122.12820)),
                    (new GeoPoint(37.418330, 122.18140)),
                    (new GeoPoint(37.396240, 122.55860)),
                    (new GeoPoint(37.209990, 122.59720)),
                    (new GeoPoint(37.025830, 122.40050)),
                    (new GeoPoint(37.019780, 122.53920)),
                    (new GeoPoint(36.893610, 122.50470)),
                    (new GeoPoint(36.842980, 122.19230)),
                    (new GeoPoint(37.000270, 121.95660)),
                    (new GeoPoint(36.758890, 121.59440)),
                    (new GeoPoint(36.616660, 120.77640)),
                    (new GeoPoint(36.526380, 120.96000)),
                    (new GeoPoint(36.375820, 120.87530)),
                    (new GeoPoint(36.422770, 120.70620)),
                    (new GeoPoint(36.140750, 120.69560)),
                    (new GeoPoint(36.041900, 120.34360)),
                    (new GeoPoint(36.263450, 120.30780)),
                    (new GeoPoint(36.199980, 120.08890)),
                    (new GeoPoint(35.959430, 120.23780)),
                    (new GeoPoint(35.578930, 119.64750)),
                    (new GeoPoint(34.884990, 119.17610)),
                    (new GeoPoint(34.311450, 120.24870)),
                    (new GeoPoint(32.974990, 120.88580)),
                    (new GeoPoint(32.638890, 120.83750)),
                    (new GeoPoint(32.429580, 121.33480)),
                    (new GeoPoint(32.113330, 121.44120)),
                    (new GeoPoint(32.02166, 121.70660)),
                    (new GeoPoint(31.678330, 121.82750)),
                    (new GeoPoint(31.866390, 120.94440)),
                    (new GeoPoint(32.093610, 120.60190)),
                    (new GeoPoint(31.945550, 120.09900)),
                    (new GeoPoint(32.306380, 119.82670)),
                    (new GeoPoint(32.262770, 119.63170)),
                    (new GeoPoint(31.903880, 120.13640)),
                    (new GeoPoint(31.98833, 120.70260)),
                    (new GeoPoint(31.81944, 120.71960)),
                    (new GeoPoint(31.30889, 121.66810)),
                    (new GeoPoint(30.97986, 121.88280)),
                    (new GeoPoint(30.85305, 121.84690)),
                    (new GeoPoint(30.56889, 120.99150)),
                    (new GeoPoint(30.33555, 120.81440)),
                    (new GeoPoint(30.39298, 120.45860)),
                    (new GeoPoint(30.19694, 120.15000)),
                    (new GeoPoint(30.31027, 120.50820)),
                    (new GeoPoint(30.06465, 120.79160)),
                    (new GeoPoint(30.30458, 121.28080)),
                    (new GeoPoint(29.96305, 121.67780)),
                    (new GeoPoint(29.88211, 122.11960)),
                    (new GeoPoint(29.51167, 121.44830)),
                    (new GeoPoint(29.58916, 121.97440)),
                    (new GeoPoint(29.19527, 121.93360)),
                    (new GeoPoint(29.18388, 121.81190)),
                    (new GeoPoint(29.37236, 121.79690)),
                    (new GeoPoint(29.19729, 121.74440)),
                    (new GeoPoint(29.29111, 121.56110)),
                    (new GeoPoint(29.16340, 121.41350)),
                    (new GeoPoint(29.02194, 121.69140)),
                    (new GeoPoint(28.93590, 121.49080)),
                    (new GeoPoint(28.72798, 121.61130)),
                    (new GeoPoint(28.84215, 121.14640)),
                    (new GeoPoint(28.66993, 121.48440)),
                    (new GeoPoint(28.34722, 121.64170)),
                    (new GeoPoint(28.13889, 121.34190)),
                    (new GeoPoint(28.38277, 121.16510)),
                    (new GeoPoint(27.98222, 120.93530)),
                    (new GeoPoint(28.07944, 120.59080)),
                    (new GeoPoint(27.87229, 120.84000)),
                    (new GeoPoint(27.59319, 120.58120)),
                    (new GeoPoint(27.45083, 120.66550)),
                    (new GeoPoint(27.20777, 120.50750)),
                    (new GeoPoint(27.28278, 120.18960)),
                    (new GeoPoint(27.14764, 120.42110)),
                    (new GeoPoint(26.89805, 120.03320)),
                    (new GeoPoint(26.64465, 120.12800)),
                    (new GeoPoint(26.51778, 119.86030)),
                    (new GeoPoint(26.78823, 120.07330)),
                    (new GeoPoint(26.64888, 119.86680)),
                    (new GeoPoint(26.79611, 119.78790)),
                    (new GeoPoint(26.75625, 119.55030)),
                    (new GeoPoint(26.44222, 119.82040)),
                    (new GeoPoint(26.47388, 119.57750)),
                    (new GeoPoint(26.33861, 119.65800)),
                    (new GeoPoint(26.36777, 119.94890)),
                    (new GeoPoint(25.99694, 119.42530)),
                    (new GeoPoint(26.14041, 119.09750)),
                    (new GeoPoint(25.93788, 119.35400)),
                    (new GeoPoint(25.99069, 119.70580)),
                    (new GeoPoint(25.67996, 119.58070)),
                    (new GeoPoint(25.68222, 119.45220)),
                    (new GeoPoint(25.35333, 119.64540)),
                    (new GeoPoint(25.60649, 119.31490)),
                    (new GeoPoint(25.42097, 119.10530)),
                    (new GeoPoint(25.25319, 119.35260)),
                    (new GeoPoint(25.17208, 119.27260)),
                    (new GeoPoint(25.24260, 118.87490)),
                    (new GeoPoint(24.97194, 118.98660)),
                    (new GeoPoint(24.88291, 118.57290)),
                    (new GeoPoint(24.75673, 118.76310)),
                    (new GeoPoint(24.52861, 118.59530)),
                    (new GeoPoint(24.53638, 118.23970)),
                    (new GeoPoint(24.68194, 118.16880)),
                    (new GeoPoint(24.44024, 118.01990)),
                    (new GeoPoint(24.46019, 117.79470)),
                    (new GeoPoint(24.25875, 118.12370)),
                    (new GeoPoint(23.62437, 117.19570)),
                    (new GeoPoint(23.65919, 116.91790)),
                    (new GeoPoint(23.35500, 116.76030)),
                    (new GeoPoint(23.42024, 116.53220)),
                    (new GeoPoint(23.23666, 116.78710)),
                    (new GeoPoint(23.21083, 116.51390)),
                    (new GeoPoint(22.93902, 116.48170)),
                    (new GeoPoint(22.73916, 115.79780)),
                    (new GeoPoint(22.88416, 115.64030)),
                    (new GeoPoint(22.65889, 115.53670)),
                    (new GeoPoint(22.80833, 115.16140)),
                    (new GeoPoint(22.70277, 114.88890)),
                    (new GeoPoint(22.53305, 114.87220)),
                    (new GeoPoint(22.64027, 114.71800)),
                    (new GeoPoint(22.81402, 114.77820)),
                    (new GeoPoint(22.69972, 114.52080)),
                    (new GeoPoint(22.50423, 114.61360)),
                    (new GeoPoint(22.55004, 114.22230)),
                    (new GeoPoint(22.42993, 114.38850)),
                    (new GeoPoint(22.26056, 114.29610)),
                    (new GeoPoint(22.36736, 113.90560)),
                    (new GeoPoint(22.50874, 114.03370)),
                    (new GeoPoint(22.47444, 113.86080)),
                    (new GeoPoint(22.83458, 113.60600)),
                    (new GeoPoint(23.05027, 113.52530)),
                    (new GeoPoint(23.11724, 113.82190)),
                    (new GeoPoint(23.05083, 113.47930)),
                    (new GeoPoint(22.87986, 113.36290)),
                    (new GeoPoint(22.54944, 113.56480)),
                    (new GeoPoint(22.18701, 113.55270)),
                    (new GeoPoint(22.56701, 113.16870)),
                    (new GeoPoint(22.17965, 113.38680)),
                    (new GeoPoint(22.04069, 113.22260)),
                    (new GeoPoint(22.20485, 113.08480)),
                    (new GeoPoint(21.86930, 112.94000)),
                    (new GeoPoint(21.96472, 112.82400)),
                    (new GeoPoint(21.70139, 112.28190)),
                    (new GeoPoint(21.91611, 111.89210)),
                    (new GeoPoint(21.75139, 111.96690)),
                    (new GeoPoint(21.77819, 111.67620)),
                    (new GeoPoint(21.61264, 111.78320)),
                    (new GeoPoint(21.52680, 111.64400)),
                    (new GeoPoint(21.52528, 111.02850)),
                    (new GeoPoint(21.21138, 110.53280)),
                    (new GeoPoint(21.37322, 110.39440)),
                    (new GeoPoint(20.84381, 110.15940)),
                    (new GeoPoint(20.84083, 110.37550)),
                    (new GeoPoint(20.64000, 110.32390)),
                    (new GeoPoint(20.48618, 110.52740)),
                    (new GeoPoint(20.24611, 110.27890)),
                    (new GeoPoint(20.23360, 109.92440)),
                    (new GeoPoint(20.43180, 110.00690)),
                    (new GeoPoint(20.92416, 109.66290)),
                    (new GeoPoint(21.44694, 109.94110)),
                    (new GeoPoint(21.50569, 109.66050)),
                    (new GeoPoint(21.72333, 109.57330)),
                    (new GeoPoint(21.49499, 109.53440)),
                    (new GeoPoint(21.39666, 109.14280)),
                    (new GeoPoint(21.58305, 109.13750)),
                    (new GeoPoint(21.61611, 108.91100)),
                    (new GeoPoint(21.79889, 108.87020)),
                    (new GeoPoint(21.59888, 108.74030)),
                    (new GeoPoint(21.93562, 108.46920)),
                    (new GeoPoint(21.59014, 108.51250)),
                    (new GeoPoint(21.68999, 108.33360)),
                    (new GeoPoint(21.51444, 108.24470)),
                    (new GeoPoint(21.54241, 107.99000)),
                    (new GeoPoint(21.66694, 107.78310)),
                    (new GeoPoint(21.60526, 107.36270)),
                    (new GeoPoint(22.03083, 106.69330)),
                    (new GeoPoint(22.45682, 106.55170)),
                    (new GeoPoint(22.76389, 106.78750)),
                    (new GeoPoint(22.86694, 106.70290)),
                    (new GeoPoint(22.91253, 105.87710)),
                    (new GeoPoint(23.32416, 105.35870)),
                    (new GeoPoint(23.18027, 104.90750)),
                    (new GeoPoint(22.81805, 104.73190)),
                    (new GeoPoint(22.68750, 104.37470)),
                    (new GeoPoint(22.79812, 104.11130)),
                    (new GeoPoint(22.50387, 103.96870)),
                    (new GeoPoint(22.78287, 103.65380)),
                    (new GeoPoint(22.58436, 103.52240)),
                    (new GeoPoint(22.79451, 103.33370)),
                    (new GeoPoint(22.43652, 103.03040)),
                    (new GeoPoint(22.77187, 102.47440)),
                    (new GeoPoint(22.39629, 102.14070)),
                    (new GeoPoint(22.49777, 101.74150)),
                    (new GeoPoint(22.20916, 101.57440)),
                    (new GeoPoint(21.83444, 101.76530)),
                    (new GeoPoint(21.14451, 101.78600)),
                    (new GeoPoint(21.17687, 101.29190)),
                    (new GeoPoint(21.57264, 101.14820)),
                    (new GeoPoint(21.76903, 101.09900)),
                    (new GeoPoint(21.47694, 100.63970)),
                    (new GeoPoint(21.43546, 100.20570)),
                    (new GeoPoint(21.72555, 99.97763)),
                    (new GeoPoint(22.05018, 99.95741)),
                    (new GeoPoint(22.15592, 99.16785)),
                    (new GeoPoint(22.93659, 99.56484)),
                    (new GeoPoint(23.08204, 99.51130)),
                    (new GeoPoint(23.18916, 98.92747)),
                    (new GeoPoint(23.97076, 98.67991)),
                    (new GeoPoint(24.16007, 98.89073)),
                    (new GeoPoint(23.92999, 97.54762)),
                    (new GeoPoint(24.26055, 97.75930)),
                    (new GeoPoint(24.47666, 97.54305)),
                    (new GeoPoint(24.73992, 97.55255)),
                    (new GeoPoint(25.61527, 98.19109)),
                    (new GeoPoint(25.56944, 98.36137)),
                    (new GeoPoint(25.85597, 98.71040)),
                    (new GeoPoint(26.12527, 98.56944)),
                    (new GeoPoint(26.18472, 98.73109)),
                    (new GeoPoint(26.79166, 98.77777)),
                    (new GeoPoint(27.52972, 98.69699)),
                    (new GeoPoint(27.67250, 98.45888)),
                    (new GeoPoint(27.54014, 98.31992)),
                    (new GeoPoint(28.14889, 98.14499)),
                    (new GeoPoint(28.54652, 97.55887)),
                    (new GeoPoint(28.22277, 97.34888)),
                    (new GeoPoint(28.46749, 96.65387)),
                    (new GeoPoint(28.35111, 96.40193)),
                    (new GeoPoint(28.52500, 96.34027)),
                    (new GeoPoint(28.79569, 96.61373)),
                    (new GeoPoint(29.05666, 96.47083)),
                    (new GeoPoint(28.90138, 96.17532)),
                    (new GeoPoint(29.05972, 96.14888)),
                    (new GeoPoint(29.25757, 96.39172)),
                    (new GeoPoint(29.46444, 96.08315)),
                    (new GeoPoint(29.03527, 95.38777)),
                    (new GeoPoint(29.33346, 94.64751)),
                    (new GeoPoint(29.07348, 94.23456)),
                    (new GeoPoint(28.66920, 93.96172)),
                    (new GeoPoint(28.61876, 93.35194)),
                    (new GeoPoint(28.31930, 93.22205)),
                    (new GeoPoint(28.14190, 92.71044)),
                    (new GeoPoint(27.86194, 92.54498)),
                    (new GeoPoint(27.76472, 91.65776)),
                    (new GeoPoint(27.94500, 91.66277)),
                    (new GeoPoint(28.08111, 91.30138)),
                    (new GeoPoint(27.96999, 91.08693)),
                    (new GeoPoint(28.07958, 90.37650)),
                    (new GeoPoint(28.24257, 90.38898)),
                    (new GeoPoint(28.32369, 89.99819)),
                    (new GeoPoint(28.05777, 89.48749)),

                    //起点 闭合
                    (new GeoPoint(27.32083, 88.91693))
            };
            // Added first, so this ring sits at index 0; insertion order is the only ordering the
            // list records.
            grayScopes.add(zhuluPolygon);
        }


        {//GrayScope 台湾
            // A smaller ring of 12 distinct points plus the repeated first point, 13 entries in
            // all, again given latitude first.
            GeoPoint[] taiwanPolygon = {
                    (new GeoPoint(25.13474, 121.44410)),
                    (new GeoPoint(25.28361, 121.56320)),
                    (new GeoPoint(25.00722, 122.00040)),
                    (new GeoPoint(24.85028, 121.81820)),
                    (new GeoPoint(24.47638, 121.83970)),
                    (new GeoPoint(23.08750, 121.35560)),
                    (new GeoPoint(21.92791, 120.71960)),
                    (new GeoPoint(22.31277, 120.61030)),
                    (new GeoPoint(22.54044, 120.30710)),
                    (new GeoPoint(23.04437, 120.05390)),
                    (new GeoPoint(23.61708, 120.11120)),
                    (new GeoPoint(25.00166, 121.00170)),
                    //起点 闭合
                    (new GeoPoint(25.13474, 121.44410))
            };
            // This ring goes in at index 1, after the first ring.
            grayScopes.add(taiwanPolygon);
        }


        {//GrayScope 海南
            // 16 distinct points plus the closing repeat of the first, 17 entries.
            GeoPoint[] hainanPolygon = {
                    (new GeoPoint(19.52888, 110.855)),
                    (new GeoPoint(19.16761, 110.4832)),
                    (new GeoPoint(18.80083, 110.5255)),
                    (new GeoPoint(18.38520, 110.0503)),
                    (new GeoPoint(18.39152, 109.7594)),
                    (new GeoPoint(18.19777, 109.7036)),
                    (new GeoPoint(18.50562, 108.6871)),
                    (new GeoPoint(19.28028, 108.6283)),
                    (new GeoPoint(19.76000, 109.2939)),
                    (new GeoPoint(19.72360, 109.1653)),
                    (new GeoPoint(19.89972, 109.2572)),
                    (new GeoPoint(19.82861, 109.4658)),
                    (new GeoPoint(19.99389, 109.6108)),
                    (new GeoPoint(20.13361, 110.6655)),
                    (new GeoPoint(19.97861, 110.9425)),
                    (new GeoPoint(19.63829, 111.0215)),
                    //起点 闭合
                    (new GeoPoint(19.52888, 110.855))
            };
            // This ring goes in at index 2.
            grayScopes.add(hainanPolygon);
        }


        {//GrayScope 上海
            // Only three distinct points, so this ring is a triangle, closed by repeating the
            // first point for 4 entries; three is the fewest distinct points that can enclose any
            // area.
            GeoPoint[] shanghaiPolygon = {
                    (new GeoPoint(31.80054, 121.20390)),
                    (new GeoPoint(31.49972, 121.87360)),
                    (new GeoPoint(31.53111, 121.54640)),
                    //起点 闭合
                    (new GeoPoint(31.80054, 121.20390))
            };
            // This ring goes in at index 3, so the list finishes with four rings in the order they
            // were built.
            grayScopes.add(shanghaiPolygon);
        }

    }
}
