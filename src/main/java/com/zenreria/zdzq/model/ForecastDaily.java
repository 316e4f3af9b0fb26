/*
 * Holds one daily forecast as a tree of plain beans: air quality, precipitation probability,
 * sunrise and sunset, temperature, weather and wind. Most sections pair an int status with a value
 * list. Temperature, weather and both wind parts reuse SunRiseSetBean.ValueBean, so each of their
 * entries is a from/to string pair. Every class holds only fields with getters and setters;
 * nothing is computed or checked, and getters hand back the stored objects and lists themselves.
 * Unset object fields stay null and ints stay 0, so a chain like getAqi().getValue() throws
 * NullPointerException when that section was never set.
 */
package com.zenreria.zdzq.model;

import java.util.List;

public class ForecastDaily{

    /**
     * Each section below starts null and is filled only by its setter.
     */
    private AqiBean aqi;
    private PrecipitationProbabilityBean precipitationProbability;
    private String pubTime;
    /**
     * Top-level status, separate from each section's own status field; it is 0 until set.
     */
    private int status;
    private SunRiseSetBean sunRiseSet;
    private TemperatureBean temperature;
    private WeatherBean weather;
    private WindBean wind;

    public AqiBean getAqi() {
        return aqi;
    }

    public PrecipitationProbabilityBean getPrecipitationProbability() {
        return precipitationProbability;
    }

    public String getPubTime() {
        return pubTime;
    }

    public int getStatus() {
        return status;
    }

    public SunRiseSetBean getSunRiseSet() {
        return sunRiseSet;
    }

    public TemperatureBean getTemperature() {
        return temperature;
    }

    public WeatherBean getWeather() {
        return weather;
    }

    public WindBean getWind() {
        return wind;
    }

    public void setAqi(AqiBean aqi) {
        this.aqi = aqi;
    }

    public void setPrecipitationProbability(PrecipitationProbabilityBean precipitationProbability) {
        this.precipitationProbability = precipitationProbability;
    }

    public void setPubTime(String pubTime) {
        this.pubTime = pubTime;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setSunRiseSet(SunRiseSetBean sunRiseSet) {
        this.sunRiseSet = sunRiseSet;
    }

    public void setTemperature(TemperatureBean temperature) {
        this.temperature = temperature;
    }

    public void setWeather(WeatherBean weather) {
        this.weather = weather;
    }

    public void setWind(WindBean wind) {
        this.wind = wind;
    }

    /**
     * Air-quality section: a publish time, an int status, integer readings and nested brand data.
     */
    public static class AqiBean {

        private BrandInfoBean brandInfo;
        private String pubTime;
        private int status;
        /**
         * Kept as boxed Integers, so an element may be null, and unboxing that element to int
         * would throw.
         */
        private List<Integer> value;

        public BrandInfoBean getBrandInfo() {
            return brandInfo;
        }

        public String getPubTime() {
            return pubTime;
        }

        public int getStatus() {
            return status;
        }

        /**
         * Returns the stored list itself, so adding to it changes this bean's data.
         */
        public List<Integer> getValue() {
            return value;
        }

        public void setBrandInfo(BrandInfoBean brandInfo) {
            this.brandInfo = brandInfo;
        }

        public void setPubTime(String pubTime) {
            this.pubTime = pubTime;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<Integer> value) {
            this.value = value;
        }

        /**
         * Wraps only the list of brands, so reaching one brand takes
         * getBrandInfo().getBrands().get(i).
         */
        public static class BrandInfoBean {
            private List<BrandsBean> brands;

            public List<BrandsBean> getBrands() {
                return brands;
            }

            public void setBrands(List<BrandsBean> brands) {
                this.brands = brands;
            }

            /**
             * One brand entry: an id, a logo string, a URL and its names in three locales.
             */
            public static class BrandsBean {

                private String brandId;
                private String logo;
                private NamesBean names;
                private String url;

                public String getBrandId() {
                    return brandId;
                }

                public String getLogo() {
                    return logo;
                }

                public NamesBean getNames() {
                    return names;
                }

                public String getUrl() {
                    return url;
                }

                public void setBrandId(String brandId) {
                    this.brandId = brandId;
                }

                public void setLogo(String logo) {
                    this.logo = logo;
                }

                public void setNames(NamesBean names) {
                    this.names = names;
                }

                public void setUrl(String url) {
                    this.url = url;
                }

                /**
                 * Three name strings, one for each locale tag en_US, zh_CN and zh_TW; they are
                 * independent and any of them may be null.
                 */
                public static class NamesBean {

                    private String en_US;
                    private String zh_CN;
                    private String zh_TW;

                    public String getEn_US() {
                        return en_US;
                    }

                    public String getZh_CN() {
                        return zh_CN;
                    }

                    public String getZh_TW() {
                        return zh_TW;
                    }

                    public void setEn_US(String en_US) {
                        this.en_US = en_US;
                    }

                    public void setZh_CN(String zh_CN) {
                        this.zh_CN = zh_CN;
                    }

                    public void setZh_TW(String zh_TW) {
                        this.zh_TW = zh_TW;
                    }
                }
            }
        }
    }


    /**
     * Precipitation section whose values are strings, not numbers, so arithmetic needs parsing
     * first, for example "40" to 40.
     */
    public static class PrecipitationProbabilityBean {

        private int status;
        private List<String> value;

        public int getStatus() {
            return status;
        }

        public List<String> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<String> value) {
            this.value = value;
        }
    }



    /**
     * Sunrise and sunset section. Its ValueBean is the shared from/to pair that the temperature,
     * weather and wind sections below reuse.
     */
    public static class SunRiseSetBean {

        private int status;
        private List<ValueBean> value;

        public int getStatus() {
            return status;
        }

        public List<ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<ValueBean> value) {
            this.value = value;
        }

        /**
         * Two strings, from and to, with no parsing and no ordering check. An entry set with from
         * "25" and to "18" is kept exactly as given.
         */
        public static class ValueBean {

            private String from;
            private String to;

            public String getFrom() {
                return from;
            }

            public String getTo() {
                return to;
            }

            public void setFrom(String from) {
                this.from = from;
            }

            public void setTo(String to) {
                this.to = to;
            }
        }
    }

    /**
     * Temperature section: a unit string plus from/to pairs. The unit is stored once for the
     * section, so the values carry no unit of their own.
     */
    public static class TemperatureBean {

        private int status;
        private String unit;
        /**
         * Typed with SunRiseSetBean.ValueBean, so changing that nested class also changes the
         * shape of the temperature, weather, wind direction and wind speed data.
         */
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return status;
        }

        public String getUnit() {
            return unit;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setUnit(String unit) {
            this.unit = unit;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }

    }

    /**
     * Weather section: only a status and from/to pairs, with no unit.
     */
    public static class WeatherBean {

        private int status;
        private List<SunRiseSetBean.ValueBean> value;

        public int getStatus() {
            return status;
        }

        public List<SunRiseSetBean.ValueBean> getValue() {
            return value;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public void setValue(List<SunRiseSetBean.ValueBean> value) {
            this.value = value;
        }
    }



    /**
     * Wind section with no status of its own; direction and speed each carry their own status,
     * unit and from/to pairs.
     */
    public static class WindBean {

        private DirectionBean direction;
        private SpeedBean speed;

        public DirectionBean getDirection() {
            return direction;
        }

        public SpeedBean getSpeed() {
            return speed;
        }

        public void setDirection(DirectionBean direction) {
            this.direction = direction;
        }

        public void setSpeed(SpeedBean speed) {
            this.speed = speed;
        }

        /**
         * Wind direction: the same fields as TemperatureBean and SpeedBean, kept as a separate
         * class.
         */
        public static class DirectionBean {

            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }

        }

        /**
         * Wind speed: status, unit and from/to pairs, matching DirectionBean field for field.
         */
        public static class SpeedBean {

            private int status;
            private String unit;
            private List<SunRiseSetBean.ValueBean> value;

            public int getStatus() {
                return status;
            }

            public String getUnit() {
                return unit;
            }

            public List<SunRiseSetBean.ValueBean> getValue() {
                return value;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public void setUnit(String unit) {
                this.unit = unit;
            }

            public void setValue(List<SunRiseSetBean.ValueBean> value) {
                this.value = value;
            }

        }
    }
}
