/*
 * Abstracts the check for whether a dex file's optimized output is present.
 */
package app.playcore;

import java.io.File;

public interface FileChecker {
    boolean isInstalled(Object pathList, File dexFile, File optimizedDirectory);
}
