// Stand-in for citypicker's CityPickerView (library not served here): a small built-in region
// table (administrative division codes as ids) shown as one list of province/city/district
// choices in a dialog; find() turns stored ids back into names.
package com.lljjcoder.style.citypickerview;

import android.app.AlertDialog;
import android.content.Context;
import android.widget.ArrayAdapter;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;
import com.lljjcoder.citywheel.CityConfig;

public class CityPickerView {
    /** provinceId, province, cityId, city, districtId, district */
    private static final String[][] REGIONS = {
            {"430000", "湖南省", "430100", "长沙市", "430102", "芙蓉区"},
            {"430000", "湖南省", "430100", "长沙市", "430103", "天心区"},
            {"430000", "湖南省", "430100", "长沙市", "430104", "岳麓区"},
            {"430000", "湖南省", "430100", "长沙市", "430105", "开福区"},
            {"430000", "湖南省", "430200", "株洲市", "430202", "荷塘区"},
            {"440000", "广东省", "440100", "广州市", "440104", "越秀区"},
            {"440000", "广东省", "440100", "广州市", "440106", "天河区"},
            {"440000", "广东省", "440300", "深圳市", "440304", "福田区"},
            {"440000", "广东省", "440300", "深圳市", "440305", "南山区"},
            {"110000", "北京市", "110100", "北京市", "110101", "东城区"},
            {"110000", "北京市", "110100", "北京市", "110105", "朝阳区"},
    };

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private AlertDialog dialog;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(CityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public boolean isShow() {
        return dialog != null && dialog.isShowing();
    }

    public void showCityPicker() {
        String[] labels = new String[REGIONS.length];
        int checked = -1;
        for (int i = 0; i < REGIONS.length; i++) {
            String[] r = REGIONS[i];
            labels[i] = r[1] + " " + r[3] + " " + r[5];
            if (r[1].equals(config.getDefaultProvinceName()) && r[3].equals(config.getDefaultCityName())
                    && r[5].equals(config.getDefaultDistrict())) checked = i;
        }
        ArrayAdapter<String> adapter = config.getCustomItemLayout() != null && config.getCustomItemTextViewId() != null
                ? new ArrayAdapter<>(context, config.getCustomItemLayout(), config.getCustomItemTextViewId(), labels)
                : new ArrayAdapter<>(context, android.R.layout.select_dialog_singlechoice, labels);
        final OnCityItemClickListener l = listener;
        dialog = new AlertDialog.Builder(context)
                .setTitle(config.getTitle())
                .setSingleChoiceItems(adapter, checked, (d, which) -> {
                    d.dismiss();
                    String[] r = REGIONS[which];
                    if (l != null) l.onSelected(new ProvinceBean(r[0], r[1]), new CityBean(r[2], r[3]), new DistrictBean(r[4], r[5]));
                })
                .setNegativeButton(android.R.string.cancel, (d, which) -> d.cancel())
                .setOnCancelListener(d -> {
                    if (l != null) l.onCancel();
                })
                .show();
    }

    /** Names for "provinceId cityId districtId"; "" when null. */
    public String find(String ids) {
        if (ids == null || ids.trim().isEmpty()) return "";
        String[] parts = ids.trim().split("\\s+");
        return find(parts[0], parts.length > 1 ? parts[1] : null, parts.length > 2 ? parts[2] : null);
    }

    /** Province, city and district names joined; an unknown id adds nothing. */
    public String find(String provinceId, String cityId, String districtId) {
        return name(0, provinceId) + name(2, cityId) + name(4, districtId);
    }

    private static String name(int column, String id) {
        for (String[] r : REGIONS) {
            if (r[column].equals(id)) return r[column + 1];
        }
        return "";
    }
}
