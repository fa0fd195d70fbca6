/*
 * Banner entry built either from an image path or from a local image id. The field the constructor
 * does not set keeps its default value, null or 0.
 */
package com.ixrirel.elvshi.pojo;

public class BannerInfo {

    public String FilePath;
    public int localImage;
    public String Time;
    public String Links;
    public String Btime;
    public String Etime;

    public BannerInfo(String url) {
        FilePath = url;
    }

    public BannerInfo(int localImage) {
        this.localImage = localImage;
    }
}
