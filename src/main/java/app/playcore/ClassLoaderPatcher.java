package app.playcore;

import java.io.File;
import java.util.Set;

/**
 * Adds dex files and native library folders to a running class loader.
 */
interface ClassLoaderPatcher {
    /**
     * Same arguments as DexPathListPatcher.installDex, minus its element maker and file checker.
     */
    boolean installDex(ClassLoader classLoader, File dex, File optimizedDirectory, boolean isPatched);

    void addNativeLibraryDirectories(ClassLoader classLoader, Set nativeLibraries);
}
