/*
 * Plain data holder whose private fields are filled by the mapper and read back only through
 * getters, such as getFbNative for the banner that MyApplication places.
 */
package unnamed;

/**
 * The ad configuration: the database's "user" node, mapped by field name.
 */
public class AdsConfig {
    private String adMobAppID;
    private String adMobInter;
    /**
     * Both enable flags are ints that the getters return unchanged; callers decide which value
     * means on.
     */
    private int isAdmobEnable;
    private int isfbEnable;
    private String fbInter;
    private String fbNative;

    public String getAdMobAppID() {
        return adMobAppID;
    }

    public String getAdMobInter() {
        return adMobInter;
    }

    public int getIsAdmobEnable() {
        return isAdmobEnable;
    }

    public int getIsfbEnable() {
        return isfbEnable;
    }

    public String getFbInter() {
        return fbInter;
    }

    public String getFbNative() {
        return fbNative;
    }
}
