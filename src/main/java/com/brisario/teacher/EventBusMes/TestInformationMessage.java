/*
 * Holds a province and a city, each as a name string and an id string. The constructor takes each
 * id before its name, an order that differs from the field declarations, so arguments must be
 * passed as id, name, id, name.
 */
package com.brisario.teacher.EventBusMes;

public class TestInformationMessage {
    public String provinceName;
    public String provinceId;
    public String cityName;
    public String cityId;

    public TestInformationMessage(String provinceId, String provinceName, String cityId, String cityName) {
        this.provinceId = provinceId;
        this.cityId = cityId;
        this.cityName = cityName;
        this.provinceName = provinceName;

    }

}
