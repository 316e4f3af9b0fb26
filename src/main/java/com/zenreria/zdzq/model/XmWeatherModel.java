/*
 * A plain holder the reply is converted into. With no setters, only the converter fills the
 * fields, and any part missing from the reply stays null.
 */
package com.zenreria.zdzq.model;

/** The weather server's reply to /wtr-v3/weather/all: only the parts TqFragment reads. */
public class XmWeatherModel {
    private CurrentModel current;
    private ForecastHourlyModel forecastHourly;

    public CurrentModel getCurrent() {
        return current;
    }

    public ForecastHourlyModel getForecastHourly() {
        return forecastHourly;
    }

    public static class CurrentModel {
        private TemperatureModel temperature;
        private FeelsLikeModel feelsLike;
        private String weather;
        private Pressure pressure;
        /**
         * Typed Object, so its shape depends on what the converter produces.
         */
        private Object wind;

        public TemperatureModel getTemperature() {
            return temperature;
        }

        public FeelsLikeModel getFeelsLike() {
            return feelsLike;
        }

        public String getWeather() {
            return weather;
        }

        public Pressure getPressure() {
            return pressure;
        }

        public Object getWind() {
            return wind;
        }

        public static class TemperatureModel {
            /**
             * Kept as a string, not a number, so callers parse it before doing any arithmetic.
             */
            private String value;

            public String getValue() {
                return value;
            }
        }
    }

    /**
     * Declared at the top level of the model, not inside CurrentModel, though CurrentModel refers
     * to it.
     */
    public static class FeelsLikeModel {
        private String unit;
        private String value;

        public String getUnit() {
            return unit;
        }

        public String getValue() {
            return value;
        }
    }

    public static class Pressure {
        private String value;

        public String getValue() {
            return value;
        }
    }

    public static class ForecastHourlyModel {
        /**
         * Both hourly parts are typed Object, so callers must check their converted shape before
         * use.
         */
        private Object temperature;
        private Object weather;

        public Object getTemperature() {
            return temperature;
        }

        public Object getWeather() {
            return weather;
        }
    }
}
