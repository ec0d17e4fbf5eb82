/*
 * Value holder for the remote settings that SplashActivy parses with Gson, which fills fields by
 * name, so the JSON keys must be isF, isR and updateUrls.
 */
package pelvemex.vn.lefttemplate;

public class MainItem {

    private boolean isF;
    private boolean isR;
    private String[] updateUrls;

    public MainItem(boolean isF, boolean isR, String[] updateUrls) {
        this.isF = isF;
        this.isR = isR;
        this.updateUrls = updateUrls;
    }

    public String[] getUpdateUrls() {
        return updateUrls;
    }

    public boolean isF() {
        return isF;
    }

    public boolean isR() {
        return isR;
    }
}
