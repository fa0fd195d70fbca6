/*
 * Tree node in which getI returns id as text, so 42 becomes "42". getN and toString both return
 * text.
 */
package com.ixrirel.elvshi.pojo;

public class DiQu {

    public String getI() {
        return id + "";
    }

    public String getN() {
        return text;
    }

    public int id;
    public String text;
    public DiQu[] children;

    @Override
    public String toString() {
        return text;
    }
}
