/*
 * LitePal-persisted city row: name, city_num, and a boxed province_id and id.
 */
package com.zenreria.zdzq.model;

import org.litepal.crud.LitePalSupport;

public class citys extends LitePalSupport {
    public String name;
    public String city_num;
    public Long province_id;
    public Long id;
}
