/*
 * Mutable record for one stored app, holding the four values that AppDaoImpl binds into and reads
 * from the apps columns id, app_name, package_name and app_icon.
 */
package unnamed;

public class AppInfo {
    private int id;

    private String appName;

    private String packageName;

    private byte[] icon;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getAppName() {
        return appName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public String getPackageName() {
        return packageName;
    }

    public void setPackageName(String packageName) {
        this.packageName = packageName;
    }

    /**
     * Returns the stored array itself, so changes to it affect this record.
     */
    public byte[] getIcon() {
        return icon;
    }

    public void setIcon(byte[] icon) {
        this.icon = icon;
    }
}
