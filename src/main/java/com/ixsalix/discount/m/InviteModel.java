/*
 * Data holder for one invitation: an id, the invitee, the invite code and a time string.
 */
package com.ixsalix.discount.m;

public class InviteModel {
    private int id;
    private String beInvite;//被邀请人
    private String inviteCode;//邀请码
    private String time;

    public InviteModel() {
    }

    /**
     * Sets only invitee and code, leaving id at 0 and time null.
     */
    public InviteModel(String beInvite, String inviteCode) {
        this.beInvite = beInvite;
        this.inviteCode = inviteCode;
    }

    public String getBeInvite() {
        return beInvite;
    }

    public int getId() {
        return id;
    }

    public String getInviteCode() {
        return inviteCode;
    }

    public String getTime() {
        return time;
    }

    public void setBeInvite(String beInvite) {
        this.beInvite = beInvite;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setInviteCode(String inviteCode) {
        this.inviteCode = inviteCode;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
