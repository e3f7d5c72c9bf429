// Stand-in for the shop's login SDK (not the real one): the signed-in account.
package com.ali.auth.third.core.model;

public class Session {
    public String nick;
    public String avatarUrl;
    public String openId;
}
