/* Stand-in for AndroidPicker's ProvinceEntity (not served): a picked province name. See README. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class ProvinceEntity {
    private final String name;

    public ProvinceEntity(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
