/*
 * Serializable article entry with a title, description, image and URL, all in public fields.
 */
package com.zenreria.zdzq.model;

import java.io.Serializable;

public class ArticleModel implements Serializable {
    public String title;
    public String des;
    public String img1;
    public String url;

    /**
     * The arguments go to title, img1 and url in that order, and des stays null.
     */
    public ArticleModel(String s, String s1,String s2) {
        this.title=s;
        this.img1=s1;
        this.url=s2;

    }

    public ArticleModel(String title , String des, String img1, String url) {
        this.title=title;
        this.des=des;
        this.img1=img1;
        this.url=url;
    }
}
