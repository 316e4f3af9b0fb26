package com.zenreria.zdzq.model;

import java.util.List;

/** Reply of api/vip/queryCloseSwitch: one switch per ad slot, sName "1".."5", isOpen "1" = open. */
public class CancelModel {
    private int code;
    private List<ObjDTO> obj;

    public int getCode() {
        return code;
    }

    public List<ObjDTO> getObj() {
        return obj;
    }

    public static class ObjDTO {
        private String sName;
        private String isOpen;

        public String getSName() {
            return sName;
        }

        public String getIsOpen() {
            return isOpen;
        }
    }
}
