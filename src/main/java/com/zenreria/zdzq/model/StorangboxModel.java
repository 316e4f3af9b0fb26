/*
 * LitePal-persisted row with a box number, a type, a picture path, an id and a name, with getters
 * and setters and no checks.
 */
package com.zenreria.zdzq.model;

import org.litepal.crud.LitePalSupport;

public class StorangboxModel extends LitePalSupport {
    private int boxnum;
    private int type;
    private String picpath;
    private long id;
    private String name;



    /**
     * Sets only boxnum, type and picpath, so name stays null and id stays 0.
     */
    public StorangboxModel(int boxnum, int type, String picpath) {
        this.boxnum = boxnum;
        this.type = type;
        this.picpath = picpath;
    }

    /**
     * Leaves every field at its default so the setters can fill them later.
     */
    public StorangboxModel() {

    }

    public int getBoxnum() {
        return boxnum;
    }

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getPicpath() {
        return picpath;
    }

    public int getType() {
        return type;
    }

    public void setBoxnum(int boxnum) {
        this.boxnum = boxnum;
    }

    public void setId(long id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setPicpath(String picpath) {
        this.picpath = picpath;
    }

    public void setType(int type) {
        this.type = type;
    }
}
