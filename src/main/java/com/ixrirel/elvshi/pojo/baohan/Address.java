/*
 * Serializable record of a saved address held in public fields; its identity is the ID alone, so
 * equals and hashCode treat any two instances with the same ID as one.
 */
package com.ixrirel.elvshi.pojo.baohan;

import java.io.Serializable;

public class Address implements Serializable {
	public int ID;
	public String Phone;
	public String Lxr;
	public int Province;
	public String ProvinceName;
	public String CityName;
	public int City;
	public String Code;
	public String Adress;
	public int Default;

	@Override
	public boolean equals(Object obj) {
		if (obj == null)
			return false;
		if (obj instanceof Address) {
			Address ah = (Address) obj;
			return ah.ID == this.ID;
		}
		return false;
	}

	@Override
	public int hashCode() {
		return ID;
	}
}
