/*
 * Serializable column record with a KpType array; toString returns name alone, so printing an
 * instance shows just that name.
 */
package com.ixrirel.elvshi.pojo.baohan;

import com.ixrirel.elvshi.pojo.KpType;

import java.io.Serializable;

public class BaohanCols implements Serializable {
    public String name;
    public String notice;
    public int cols;

    public KpType[] fl;

    @Override
    public String toString() {
        return name;
    }
}
