/*
 * One home menu entry holds an icon resource id, a label, a type number and an optional link.
 * getHomeMenuList builds the fixed set of entries. Values are set only through the constructor;
 * there are no setters.
 */
package com.ixsalix.discount.m;

import com.ixsalix.discount.R;

import java.util.ArrayList;
import java.util.List;

public class HomeMenuModel {
    /**
     * A drawable resource id from R.mipmap, not an image URL.
     */
    private int icon;
    private String name;
    private int type;
    private String url;//固定类型链接
    public HomeMenuModel() {
    }

    public HomeMenuModel(int icon, String name, int type, String url) {
        this.icon = icon;
        this.name = name;
        this.type = type;
        this.url = url;
    }

    /**
     * Builds a new list of ten entries on each call, in display order. Four entries carry a link
     * and type 0. The other six have an empty url: five with types 1, 2, 5, 7 and 6, and the first
     * with type 0.
     */
    public static List<HomeMenuModel> getHomeMenuList(){
        List<HomeMenuModel> list=new ArrayList<>();
        list.add(new HomeMenuModel(R.mipmap.icon_home_1,"9.9特卖",0,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_2,"限时抢购",0,"http://e22a.com/h.I96uBa"));
        list.add(new HomeMenuModel(R.mipmap.icon_home_3,"时尚穿搭",1,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_4,"母婴童装",2,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_5,"美食杂粮",5,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_6,"家居日用",7,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_7,"数码家电",6,""));
        list.add(new HomeMenuModel(R.mipmap.icon_home_8,"全场半价",0,"https://s.click.taobao.com/WNEmDbw"));
        list.add(new HomeMenuModel(R.mipmap.icon_home_9,"聚划算专享",0,"https://s.click.taobao.com/kdHnDbw"));
        list.add(new HomeMenuModel(R.mipmap.icon_home_10,"对吧权益",0,"https://s.click.taobao.com/5VWnDbw"));
        return list;
    }

    public int getIcon() {
        return icon;
    }

    public String getName() {
        return name;
    }

    public int getType() {
        return type;
    }

    public String getUrl() {
        return url;
    }
}
