/*
 * Serializable record of an int ID plus Title, FilePath and FileType strings.
 */
package com.ixrirel.elvshi.pojo;

import java.io.Serializable;

public class OfficialUploadFile implements Serializable {
    public int ID;
    public String Title;
    public String FilePath;
    public String FileType;
}
