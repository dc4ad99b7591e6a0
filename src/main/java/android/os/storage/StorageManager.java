/*
 * Declares mount, unmount and query operations for OBB paths, but each of its four public methods
 * throws a RuntimeException unconditionally, so no call returns a value.
 */
package android.os.storage;

public class StorageManager {

    /**
     * Package-private, so code outside android.os.storage cannot construct an instance directly.
     */
    StorageManager() { }

    public String getMountedObbPath(String rawPath) {
        throw new RuntimeException("Method getMountedObbPath in android.os.storage.StorageManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public boolean isObbMounted(String rawPath) {
        throw new RuntimeException("Method isObbMounted in android.os.storage.StorageManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    /**
     * No argument is read before the throw, so a null key or listener makes no difference.
     */
    public boolean mountObb(String rawPath, String key, OnObbStateChangeListener listener) {
        throw new RuntimeException("Method mountObb in android.os.storage.StorageManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }

    public boolean unmountObb(String rawPath, boolean force, OnObbStateChangeListener listener) {
        throw new RuntimeException("Method unmountObb in android.os.storage.StorageManager not mocked. See http://g.co/androidstudio/not-mocked for details.");
    }
}
