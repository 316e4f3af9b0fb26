/* Stand-in for AndroidPicker's CountyEntity (not served): the picker never picks a county, so it passes null. See README. */
package com.github.gzuliyujiang.wheelpicker.entity;

public class CountyEntity {
}
