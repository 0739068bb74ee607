// Stand-in for citypicker's CityPickerView (library not served here): the small region table in
// regions.txt (administrative division codes as ids), shown as one list of province/city/district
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

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

public class CityPickerView {
    /** provinceId, province, cityId, city, districtId, district; read once from regions.txt beside this class. */
    private static final String[][] REGIONS = load();

    private static String[][] load() {
        List<String[]> rows = new ArrayList<>();
        try (BufferedReader in = new BufferedReader(new InputStreamReader(
                CityPickerView.class.getResourceAsStream("regions.txt"), StandardCharsets.UTF_8))) {
            in.readLine();
            for (String line; (line = in.readLine()) != null; ) {
                if (!line.trim().isEmpty()) rows.add(line.trim().split("\\s+"));
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return rows.toArray(new String[0][]);
    }

    private Context context;
    private CityConfig config = new CityConfig.Builder().build();
    private OnCityItemClickListener listener;
    private AlertDialog dialog;

    /**
     * Only keeps the context here. The region table is loaded once when the class loads, whereas
     * the library's init also parses its bundled region data.
     */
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

    /**
     * Only the title, the default province/city/district names and the custom item layout are read
     * from the config. The library's wheel picker also honours other settings, such as the wheel
     * type (province only, or province and city), which this list ignores.
     */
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
