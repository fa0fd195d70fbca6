/*
 * Tree node: ChirldrenProject nests child JProduct entries; Price is numeric, while inputPrice and
 * priceError are strings.
 */
package com.ixrirel.elvshi.pojo;

public class JProduct {
    public int ID;
    public String Title;
    public String Dw;
    public double Price;
    public JProduct[] ChirldrenProject;
    public int IsHave;
    public String inputPrice;
    public String DwPrice;
    public String priceError;
}
