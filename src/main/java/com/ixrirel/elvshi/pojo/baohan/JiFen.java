/*
 * Serializable public-field record pairing a status code with its name, alongside amounts, a float
 * BiLi, ComName and Times.
 */
package com.ixrirel.elvshi.pojo.baohan;

import java.io.Serializable;

public class JiFen implements Serializable {
	public int ID;
	public int Pid;
	public String StatName;
	public int Stat;
	public int Money;
	public float BiLi;
	public double EMoney;
	public String ComName;
	public String Times;
	public int IsOk;
}
