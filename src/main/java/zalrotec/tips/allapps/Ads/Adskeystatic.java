/*
 * Holds four strings, name, sname, keyData and revStatus, set once in the constructor. They are
 * readable through getters and also through public, non-final fields.
 */
package zalrotec.tips.allapps.Ads;

public class Adskeystatic {
    public String name, sname, keyData, revStatus;

    public Adskeystatic(String name, String sname, String keyData, String revStatus) {
        this.name = name;
        this.sname = sname;
        this.keyData = keyData;
        this.revStatus = revStatus;
    }

    public String getName() {
        return name;
    }

    public String getSname() {
        return sname;
    }

    public String getKeyData() {
        return keyData;
    }

    public String getRevStatus() {
        return revStatus;
    }

}
