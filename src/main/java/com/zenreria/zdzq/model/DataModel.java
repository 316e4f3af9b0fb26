/*
 * LitePal-persisted record with a title and an image string.
 */
package com.zenreria.zdzq.model;

import org.litepal.crud.LitePalSupport;

public class DataModel extends LitePalSupport {
    public String title;
    public String image;
}
