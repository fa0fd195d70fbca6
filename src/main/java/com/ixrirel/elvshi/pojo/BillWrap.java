/*
 * Wraps a list of Bill objects together with a float S.
 */
package com.ixrirel.elvshi.pojo;

import java.util.List;

public class BillWrap {
    public List<Bill> BillsNew;
    public float S;

}
