/*
 * Response wrapper of a code, a message and a PolicyInfoObjModel. Because msg starts empty and obj
 * starts as a fresh default object, a new instance has no null fields unless a setter is passed
 * null.
 */
package com.zenreria.zdzq.model;

public final class PolicyInfoModel {
    private int code;
    private String msg = "";
    private PolicyInfoObjModel obj = new PolicyInfoObjModel();

    public final int getCode() {
        return this.code;
    }

    public final String getMsg() {
        return this.msg;
    }

    public final PolicyInfoObjModel getObj() {
        return this.obj;
    }

    public final void setCode(int code) {
        this.code = code;
    }

    public final void setMsg(String msg) {
        this.msg = msg;
    }

    public final void setObj(PolicyInfoObjModel obj) {
        this.obj = obj;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("PolicyInfoModel(code=");
        sb.append(this.code);
        sb.append(", msg='");
        sb.append(this.msg);
        sb.append("', obj=");
        sb.append(this.obj);
        sb.append(')');
        return sb.toString();
    }
}
