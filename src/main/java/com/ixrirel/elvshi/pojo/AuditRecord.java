/*
 * Plain holder of an int AuditStat and four string fields, with no logic.
 */
package com.ixrirel.elvshi.pojo;

public class AuditRecord {
    public int AuditStat;

    public String AuditPerson;
    public String AuditTime;
    public String AuditResult;
    public String AuditMark;
}
