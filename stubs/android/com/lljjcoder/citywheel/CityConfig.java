// Stand-in for citypicker's CityConfig (library not served here): the picker's title, the
// region it starts on and the item layout of its list. Wheel options (cyclic, type, GAT) have
// no effect on the stand-in's plain list.
package com.lljjcoder.citywheel;

public class CityConfig {
    /**
     * This stub's WheelType has only PRO_CITY_DIS, while citypicker's WheelType also offers PRO
     * and PRO_CITY.
     */
    public enum WheelType { PRO_CITY_DIS }

    private final Builder builder;

    private CityConfig(Builder builder) {
        this.builder = builder;
    }

    public String getTitle() {
        return builder.title;
    }

    public String getDefaultProvinceName() {
        return builder.province;
    }

    public String getDefaultCityName() {
        return builder.city;
    }

    public String getDefaultDistrict() {
        return builder.district;
    }

    public Integer getCustomItemLayout() {
        return builder.itemLayout;
    }

    public Integer getCustomItemTextViewId() {
        return builder.itemTextViewId;
    }

    public static class Builder {
        private String title;
        private String province;
        private String city;
        private String district;
        private Integer itemLayout;
        private Integer itemTextViewId;

        public Builder title(String title) {
            this.title = title;
            return this;
        }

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

        public Builder provinceCyclic(boolean cyclic) {
            return this;
        }

        public Builder cityCyclic(boolean cyclic) {
            return this;
        }

        public Builder districtCyclic(boolean cyclic) {
            return this;
        }

        public Builder setCityWheelType(WheelType type) {
            return this;
        }

        public Builder setCustomItemLayout(Integer layout) {
            itemLayout = layout;
            return this;
        }

        public Builder setCustomItemTextViewId(Integer id) {
            itemTextViewId = id;
            return this;
        }

        public Builder setShowGAT(boolean show) {
            return this;
        }

        public CityConfig build() {
            return new CityConfig(this);
        }
    }
}
