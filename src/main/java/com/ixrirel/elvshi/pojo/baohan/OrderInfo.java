/*
 * Serializable order summary held in public fields: Pirce, a status code with its text, bill and
 * Cols values, a payment type with its text, edit and ratio fields, Tb attachment fields, and the
 * contact and address fields that Address also has.
 */
package com.ixrirel.elvshi.pojo.baohan;

import java.io.Serializable;

public class OrderInfo implements Serializable {
	public int ID;
	public int Pirce;
	public int Stat;
	/**
	 * 状态说明
	 */
	public String StatName;
	public String Times;
	public String BdType;
	public String BillType;
	public int SsBd;
	public String SsJd;
	public int Cols;
	public String ColsStr;
	public int AdressID;
	
	public int PayType;
	/**
	 * 支付方式说明
	 */
	public String PayTypeMark;

	public int IsEdit;
	public float SbBl;
	public String SbBlMark;
	public String ChsdMark;
	public int Chsd;
	
	public String TbPath;
	public String TbMark;
	public String TbFullName;
	public String TbPrice;
	public String TbTime;
	public String Wtr;
	
	public String Adress;
	public String Lxr;
	public String Phone;
	public String Code;
	public int Province;
	public int City;
	public String UserWL;
}
