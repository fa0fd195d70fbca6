/*
 * Serializable record of an id, name, image, url and pid.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class GridItem implements Serializable {
    public int id;
    public String name;
    public String image;
    public String url;
    public int pid;
}
