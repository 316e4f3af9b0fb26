/*
 * Holds one policy record: id, page URL, content, uid, channel fields and a creation date, all
 * with plain getters and setters. Every string field starts empty, so reads give a non-null string
 * until a setter is passed null. The int id starts at 0. Its toString is deliberately short, and
 * PolicyInfoModel's toString embeds it.
 */
package com.zenreria.zdzq.model;

public final class PolicyInfoObjModel {
    private String channelId;
    private String channelName;
    private String channelType;
    private String createDate;
    private int id;
    private String pageUrl;
    private String privContent;
    private String privUid;

    /**
     * Sets all seven string fields to empty strings; id is left at its default of 0.
     */
    public PolicyInfoObjModel() {
        this.privUid = "";
        this.privContent = "";
        this.channelId = "";
        this.channelName = "";
        this.channelType = "";
        this.pageUrl = "";
        this.createDate = "";
    }

    public final String getChannelId() {
        return this.channelId;
    }

    public final String getChannelName() {
        return this.channelName;
    }

    public final String getChannelType() {
        return this.channelType;
    }

    public final String getCreateDate() {
        return this.createDate;
    }

    public final int getId() {
        return this.id;
    }

    public final String getPageUrl() {
        return this.pageUrl;
    }

    public final String getPrivContent() {
        return this.privContent;
    }

    public final String getPrivUid() {
        return this.privUid;
    }

    public final void setChannelId(String channelId) {
        this.channelId = channelId;
    }

    public final void setChannelName(String channelName) {
        this.channelName = channelName;
    }

    public final void setChannelType(String channelType) {
        this.channelType = channelType;
    }

    public final void setCreateDate(String createDate) {
        this.createDate = createDate;
    }

    public final void setId(int id) {
        this.id = id;
    }

    public final void setPageUrl(String pageUrl) {
        this.pageUrl = pageUrl;
    }

    public final void setPrivContent(String privContent) {
        this.privContent = privContent;
    }

    public final void setPrivUid(String privUid) {
        this.privUid = privUid;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PolicyInfoObjModel(pageUrl='");
        sb.append(this.pageUrl);
        sb.append("')");
        return sb.toString();
    }
}
