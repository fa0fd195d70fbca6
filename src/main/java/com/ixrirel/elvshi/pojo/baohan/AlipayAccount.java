/*
 * Serializable record holding an ID, a People name and a BankNumber; equality and hash code depend
 * only on ID, as in Address.
 */
package com.ixrirel.elvshi.pojo.baohan;

import java.io.Serializable;

public class AlipayAccount implements Serializable {
	public int ID;
	public String People;
	public String BankNumber;

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj instanceof AlipayAccount) {
			AlipayAccount ah = (AlipayAccount) obj;
			return ah.ID == this.ID;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return ID;
	}
}
