/*
 * Data holder for one user: id, user name, channel, integral, sign-in value and invite code. It
 * declares no constructor, so a new instance starts with zero ints and null strings until setters
 * fill it.
 */
package com.ixsalix.discount.m;

public class UserModel {
    private int id;
    private String userName;
    private String channel;
    private int integral;//积分
    /**
     * Held as an int, not a date type.
     */
    private int signTime;//签到
    private String inviteCode;//邀请码

    public String getChannel() {
        return channel;
    }

    public int getId() {
        return id;
    }

    public int getIntegral() {
        return integral;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public int getSignTime() {
        return signTime;
    }

    public String getUserName() {
        return userName;
    }

    public void setChannel(String channel) {
        this.channel = channel;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIntegral(int integral) {
        this.integral = integral;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setSignTime(int signTime) {
        this.signTime = signTime;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }
}
