/*
 * Holder for one message from Uid to ToUid, with public fields only.
 */
package com.ixrirel.elvshi.pojo;

public class CooperationChatMessage {

    public int ID;
    public int Uid;
    public int ToUid;
    public String Message;
    public String PicPath;
    public String Time;
    public int IsLook;

}
