/*
 * Serializable bean that pairs a group name with a list of CityData entries, with plain getters
 * and setters.
 */
package app.ui;

import java.io.Serializable;
import java.util.List;

public class TagGroup implements Serializable {

    public String name;

    /**
     * Java serialization of a TagGroup also needs this list and its CityData entries to be
     * serializable; the field is null until setCities is called.
     */
    public List<CityData> cities;

    public List<CityData> getCities() {
        return cities;
    }

    public String getName() {
        return name;
    }

    public void setCities(List<CityData> cities) {
        this.cities = cities;
    }

    public void setName(String name) {
        this.name = name;
    }
}
