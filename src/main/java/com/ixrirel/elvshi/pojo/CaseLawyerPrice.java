/*
 * Price entry whose formatLawyerPrice turns LawyerPrice into text with two decimals.
 */
package com.ixrirel.elvshi.pojo;

public class CaseLawyerPrice {

    public int ID;
    public String CaseId;
    public int LawyerId;
    public String LawyerName;
    public String FullName;
    public String Addtime;
    public String GetPrice;
    public double LawyerPrice;
    public int PriceCols;

    /**
     * The suffix is chosen by PriceCols: 1 adds a percent sign and 2 adds 元. Any other value gives
     * the bare number. For example, 12.5 with PriceCols 1 gives "12.50%".
     */
    public String formatLawyerPrice() {
        String priceFmt = "%.2f";
        if (PriceCols == 1) {
            priceFmt = "%.2f%%";
        }
        else if (PriceCols == 2) {
            priceFmt = "%.2f元";
        }
        return String.format(priceFmt, LawyerPrice);
    }

}
