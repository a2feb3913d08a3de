/*
 * Implements ClassLoaderPatcher by delegating to DexPathListPatcher. It supplies DexElementsMaker
 * to build elements, the "zip" string, and DexCheckImpl to test whether optimized output already
 * exists.
 */
package app.playcore;

import java.io.File;
import java.util.Set;

final class ClassLoaderPatcherImpl implements ClassLoaderPatcher {
    @Override
    public final boolean installDex(ClassLoader classLoader, File dex, File optimizedDirectory, boolean isPatched) {
        return DexPathListPatcher.installDex(classLoader, dex, optimizedDirectory, isPatched, new DexElementsMaker(), "zip", new DexCheckImpl());
    }

    @Override
    public final void addNativeLibraryDirectories(ClassLoader classLoader, Set nativeLibraries) {
        DexPathListPatcher.addNativeLibraryDirectories(classLoader, nativeLibraries);
    }
}
