/*
 * Tree node whose toString returns Value, so a list of these shows Value.
 */
package com.ixrirel.elvshi.pojo;

public class AuditCols {

    public String ID;
    public String Value;

    public AuditCols[] AuditSubColsList;

    @Override
    public String toString() {
        return Value;
    }
}
