/*
 * Serializable record with an ID, a status code and its name, a float Money amount and a Times
 * string.
 */
package com.ixrirel.elvshi.pojo.baohan;

import java.io.Serializable;

public class JifenOutRecord implements Serializable {
	public int ID;
	public int Stat;
	public String StatName;
	public float Money;
	public String Times;
}
