// Stand-in for CityPicker (lljjcoder): a dialog of three linked NumberPickers - province, city, district -
// over the region list in assets/region.txt ("province/city/district postcode" a line). 确定 hands back
// province, city, district and the district's postcode. Text size, colours other than the buttons', item
// count and padding belong to the library's wheel look and are not used.
package com.lljjcoder.citypickerview.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class CityPicker {

    public interface OnCityItemClickListener {
        void onSelected(String... citySelected);
    }

    /** province -> city -> district -> postcode */
    private final Map<String, Map<String, Map<String, String>>> regions = new LinkedHashMap<>();
    private final Builder b;
    private OnCityItemClickListener listener;
    private NumberPicker provinces;
    private NumberPicker cities;
    private NumberPicker districts;

    private CityPicker(Builder b) {
        this.b = b;
    }

    private void load() {
        try {
            BufferedReader in = new BufferedReader(new InputStreamReader(b.context.getAssets().open("region.txt"), "UTF-8"));
            for (String line; (line = in.readLine()) != null; ) {
                String[] p = line.trim().split("[/ ]");
                if (p.length < 4) continue;
                if (!regions.containsKey(p[0])) regions.put(p[0], new LinkedHashMap<String, Map<String, String>>());
                Map<String, Map<String, String>> c = regions.get(p[0]);
                if (!c.containsKey(p[1])) c.put(p[1], new LinkedHashMap<String, String>());
                c.get(p[1]).put(p[2], p[3]);
            }
            in.close();
        } catch (Exception e) {
            throw new IllegalStateException("assets/region.txt", e);
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Builds a new AlertDialog of Android NumberPickers on each call, whereas the library shows
     * its own wheel views in a PopupWindow.
     */
    public void show() {
        if (regions.isEmpty()) load();
        Context context = b.context;
        provinces = new NumberPicker(context);
        cities = new NumberPicker(context);
        districts = new NumberPicker(context);
        LinearLayout row = new LinearLayout(context);
        for (NumberPicker p : new NumberPicker[]{provinces, cities, districts}) {
            row.addView(p, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
        }
        districts.setVisibility(b.onlyProvinceAndCity ? View.GONE : View.VISIBLE);
        fill(provinces, new ArrayList<>(regions.keySet()), b.province, b.provinceCyclic);
        fillCities();
        provinces.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillCities();
            }
        });
        cities.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker picker, int oldVal, int newVal) {
                fillDistricts();
            }
        });
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setTitle(b.title)
                .setView(row)
                .setNegativeButton("取消", null)
                .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface d, int which) {
                        String p = value(provinces), c = value(cities), dist = value(districts);
                        String code = regions.get(p).get(c).get(dist);
                        if (b.onlyProvinceAndCity) dist = "";
                        if (listener != null) listener.onSelected(p, c, dist, code);
                    }
                })
                .show();
        if (b.confirmColor != null) {
            dialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(Color.parseColor(b.confirmColor));
        }
        if (b.cancelColor != null) {
            dialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.parseColor(b.cancelColor));
        }
    }

    private void fillCities() {
        fill(cities, new ArrayList<>(regions.get(value(provinces)).keySet()), b.city, b.cityCyclic);
        fillDistricts();
    }

    private void fillDistricts() {
        fill(districts, new ArrayList<>(regions.get(value(provinces)).get(value(cities)).keySet()), b.district,
                b.districtCyclic);
    }

    private static void fill(NumberPicker picker, List<String> names, String wanted, boolean cyclic) {
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.size() - 1);
        picker.setDisplayedValues(names.toArray(new String[0]));
        picker.setValue(Math.max(0, names.indexOf(wanted)));
        picker.setWrapSelectorWheel(cyclic);
    }

    private static String value(NumberPicker picker) {
        return picker.getDisplayedValues()[picker.getValue()];
    }

    public static class Builder {
        private final Context context;
        private String title;
        private String confirmColor;
        private String cancelColor;
        private String province;
        private String city;
        private String district;
        private boolean provinceCyclic;
        private boolean cityCyclic;
        private boolean districtCyclic;
        private boolean onlyProvinceAndCity;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder textSize(int size) {
            return this;
        }

        public Builder title(String title) {
            this.title = title;
            return this;
        }

        public Builder titleBackgroundColor(String color) {
            return this;
        }

        public Builder confirTextColor(String color) {
            confirmColor = color;
            return this;
        }

        public Builder cancelTextColor(String color) {
            cancelColor = color;
            return this;
        }

        /** The province, city and district shown first. */
        public Builder province(String province) {
            this.province = province;
            return this;
        }

        public Builder city(String city) {
            this.city = city;
            return this;
        }

        public Builder district(String district) {
            this.district = district;
            return this;
        }

        public Builder textColor(int color) {
            return this;
        }

        public Builder provinceCyclic(boolean cyclic) {
            provinceCyclic = cyclic;
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            cityCyclic = cyclic;
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            districtCyclic = cyclic;
            return this;
        }

        public Builder visibleItemsCount(int count) {
            return this;
        }

        public Builder itemPadding(int padding) {
            return this;
        }

        /** True: no district column, and the district comes back "". */
        public Builder onlyShowProvinceAndCity(boolean only) {
            onlyProvinceAndCity = only;
            return this;
        }

        public CityPicker build() {
            return new CityPicker(this);
        }
    }
}
