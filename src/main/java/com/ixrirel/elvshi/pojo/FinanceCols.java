/*
 * Tree node with a Children array, an FCols string, and a toString that returns Title.
 */
package com.ixrirel.elvshi.pojo;

public class FinanceCols {

    public String ID;
    public String Title;
    public String FCols;
    public FinanceCols[] Children;

    @Override
    public String toString() {
        return Title;
    }
}
