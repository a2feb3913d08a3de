/*
 * Reports whether a dex file's optimized output exists, by calling optimizedPathFor reflectively
 * and checking the returned path on disk.
 */
package app.playcore;

import java.io.File;

final class DexCheckImpl implements FileChecker {
    @Override
    public final boolean isInstalled(Object pathList, File dex, File optimizedDirectory) {
        return new File((String) ReflectionUtils.invokeOptimizedPathFor(pathList.getClass(), File.class, dex, File.class, optimizedDirectory)).exists();
    }
}
