/*
 * Stand-in for AndroidPicker's AddressPicker (not served): a list dialog of the provinces in
 * address.txt (one line each: province, then its cities, TAB-separated), then one of that
 * province's cities; hands both to the listener (county null). See README.
 */
package com.github.gzuliyujiang.wheelpicker;

import android.app.Activity;
import android.app.AlertDialog;

import com.github.gzuliyujiang.wheelpicker.contract.OnAddressPickedListener;
import com.github.gzuliyujiang.wheelpicker.entity.CityEntity;
import com.github.gzuliyujiang.wheelpicker.entity.ProvinceEntity;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class AddressPicker {
    private final Activity activity;
    private OnAddressPickedListener listener;

    public AddressPicker(Activity activity) {
        this.activity = activity;
    }

    /** Address mode; only 1 (province and city) is offered. */
    public void E(int mode) {
    }

    public void setOnAddressPickedListener(OnAddressPickedListener listener) {
        this.listener = listener;
    }

    public void show() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader reader = new BufferedReader(new InputStreamReader(
                AddressPicker.class.getResourceAsStream("address.txt"), StandardCharsets.UTF_8))) {
            for (String line; (line = reader.readLine()) != null; ) {
                rows.add(line.split("\t"));
            }
        } catch (IOException e) {
            throw new IllegalStateException("address.txt", e);
        }
        String[] provinces = new String[rows.size()];
        for (int i = 0; i < provinces.length; i++) {
            provinces[i] = rows.get(i)[0];
        }
        new AlertDialog.Builder(activity).setTitle("选择省份").setItems(provinces, (dialog, p) -> {
            String[] cities = Arrays.copyOfRange(rows.get(p), 1, rows.get(p).length);
            new AlertDialog.Builder(activity).setTitle("选择城市").setItems(cities, (d, c) ->
                    listener.onAddressPicked(new ProvinceEntity(provinces[p]), new CityEntity(cities[c]), null)).show();
        }).show();
    }
}
