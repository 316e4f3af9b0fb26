/*
 * LitePal-persisted record with nine public string fields, such as title, image and score, all
 * null until assigned.
 */
package com.zenreria.zdzq.model;

import org.litepal.crud.LitePalSupport;

public class YouxiModel extends LitePalSupport {
    public String title;
    public String image;
    public String score;
    public String biaoqian;
    public String huamian;
    public String yunyingshang;
    public String type;
    public String sysId;
    public String renqi;

}
