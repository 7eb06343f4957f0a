// Stand-in for CityPicker's LocatedCity model: the city the device is in, listed first.
package unnamed;

public class LocatedCity extends City {
    public LocatedCity(String name, String province, String code) {
        super(name, province, "定位城市", code);
    }
}
