/*
 * Builds path-list elements by reflectively invoking makeDexElements with the files, the optimized
 * directory and a list that collects suppressed exceptions.
 */
package app.playcore;

import java.io.File;
import java.util.ArrayList;

final class DexElementsMaker implements ElementsMaker {
    @Override
    public final Object[] makeElements(Object pathList, ArrayList files, File optimizedDirectory, ArrayList suppressedExceptions) {
        return (Object[]) ReflectionUtils.invokeMethod(pathList, "makeDexElements", ArrayList.class, files, File.class, optimizedDirectory, ArrayList.class, suppressedExceptions);
    }
}
