/*
 * Holds msg and two strings under data, metar and taf, passed through as text with nothing parsing
 * them here.
 */
package com.solterix.three.bar.bean;

public class WeatherBean {

    private String result;
    private String msg;
    private DataBean data;

    public String getMsg() { return msg; }

    public DataBean getData() { return data; }

    public static class DataBean {

        private String metar;
        private String taf;

        public String getMetar() { return metar; }

        public String getTaf() { return taf; }
    }
}
